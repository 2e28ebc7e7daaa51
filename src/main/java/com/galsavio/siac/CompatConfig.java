/*
 * Builds the Forge config spec for the compat mod: one toggle for dropping duplicate shared loot
 * and five chances, all in a single section. The static block fills every value field and then
 * builds SPEC, so all fields are set as soon as the class loads. CompatMod registers SPEC as a
 * common config, and its loot modifier reads these values each time it handles a chest table.
 */
package com.galsavio.siac;

import net.minecraftforge.common.ForgeConfigSpec;

public final class CompatConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue DEDUPLICATE_SHARED_LOOT;
    public static final ForgeConfigSpec.DoubleValue COMMON_LOOT_CHANCE;
    public static final ForgeConfigSpec.DoubleValue MILITARY_LOOT_CHANCE;
    public static final ForgeConfigSpec.DoubleValue MEDICAL_LOOT_CHANCE;
    public static final ForgeConfigSpec.DoubleValue INDUSTRIAL_LOOT_CHANCE;
    public static final ForgeConfigSpec.DoubleValue FOOD_LOOT_CHANCE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Every entry defined before pop() lands in this one section, and pop() closes it before
        // build() runs.
        builder.push("shared progression and structure loot");

        DEDUPLICATE_SHARED_LOOT = builder
                .comment("Prefer Apocalypse Now versions of shared chest-loot roles.")
                .define("deduplicate_shared_loot", true);

        // Each chance entry comes from the helper below, so all five share the same 0.0 to 1.0
        // bounds.
        COMMON_LOOT_CHANCE = chance(builder, "common_loot_chance", 0.08,
                "Chance for shared scrap, aluminium, plastic, or medical supplies in ordinary chests.");

        MILITARY_LOOT_CHANCE = chance(builder, "military_loot_chance", 0.16,
                "Chance for cross-mod armor materials and ammunition in military chests.");

        MEDICAL_LOOT_CHANCE = chance(builder, "medical_loot_chance", 0.18,
                "Chance for cross-mod medical supplies in medical chests.");

        INDUSTRIAL_LOOT_CHANCE = chance(builder, "industrial_loot_chance", 0.16,
                "Chance for cross-mod scrap and wiring in garage or industrial chests.");

        FOOD_LOOT_CHANCE = chance(builder, "food_loot_chance", 0.14,
                "Chance for cross-mod food and water supplies in market or food chests.");

        builder.pop();

        SPEC = builder.build();
    }

    /**
     * Attaches the description and limits the entry to the range 0.0 to 1.0, so the rolls in the
     * loot modifier compare against a fraction.
     */
    private static ForgeConfigSpec.DoubleValue chance(
            ForgeConfigSpec.Builder builder,
            String name,
            double value,
            String comment
    ) {
        return builder.comment(comment).defineInRange(name, value, 0.0D, 1.0D);
    }

    private CompatConfig() {
    }
}
