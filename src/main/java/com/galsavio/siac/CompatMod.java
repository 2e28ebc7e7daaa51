/*
 * Registers a global loot modifier codec and the common config, then changes chest loot at
 * generation time. The constructor attaches the deferred register to the mod event bus, so the
 * codec named compat_loot gets registered, and the modifier instances are built from data through
 * CODEC. For tables whose string from m_135815_ contains "chests", doApply collects the incoming
 * item ids, optionally strips duplicate shared items, rolls four independent common additions, and
 * then adds at most one themed bundle chosen by keywords in the table path.
 */
package com.galsavio.siac;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(CompatMod.ID)
public final class CompatMod {

    public static final String ID = "survival_instinct_apocalypse_compat";

    /**
     * Fills the loot modifier codec registry under this mod's ID only after LOOT.register(modBus)
     * in the constructor attaches it.
     */
    private static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, ID);

    public static final RegistryObject<Codec<CompatLootModifier>> COMPAT_LOOT =
            LOOT.register("compat_loot", () -> CompatLootModifier.CODEC);

    public CompatMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        LOOT.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CompatConfig.SPEC);
    }

    public static final class CompatLootModifier extends LootModifier {

        /**
         * Encodes only the conditions array inherited from LootModifier. The modifier has no
         * fields of its own, so all tuning comes from CompatConfig.
         */
        public static final Codec<CompatLootModifier> CODEC = RecordCodecBuilder.create(instance ->
                codecStart(instance).apply(instance, CompatLootModifier::new));

        private CompatLootModifier(LootItemCondition[] conditions) {
            super(conditions);
        }

        @Override
        public Codec<? extends IGlobalLootModifier> codec() {
            return CODEC;
        }

        @Override
        protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
            ResourceLocation table = context.getQueriedLootTableId();
            // Any table whose string lacks "chests" passes through unchanged. The check is
            // case-sensitive, while the keyword checks further down work on a lower-cased copy.
            if (!table.m_135815_().contains("chests")) {
                return loot;
            }

            // Ids are gathered once before any removal, so every prefer() call checks the loot as
            // it arrived.
            Set<String> ids = new HashSet<>();
            for (ItemStack stack : loot) {
                ids.add(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString());
            }

            // Each pair drops the survival_instinct item only when the apocalypsenow item is also
            // present.
            if (CompatConfig.DEDUPLICATE_SHARED_LOOT.get()) {
                prefer(loot, ids, "survival_instinct:bear_trap", "apocalypsenow:bear_trap");
                prefer(loot, ids, "survival_instinct:explosive_barrel", "apocalypsenow:explosive_barrel");
                prefer(loot, ids, "survival_instinct:bandage", "apocalypsenow:bandage");
                prefer(loot, ids, "survival_instinct:rope", "apocalypsenow:rope");
            }

            double common = CompatConfig.COMMON_LOOT_CHANCE.get();
            // The four rolls are independent, so zero to four items can be added. With the default
            // 0.08, the scaled rolls need a value below 0.06 (0.08 × 0.75).
            if (context.m_230907_().m_188501_() < common) add(loot, "survival_instinct", "aluminium");
            if (context.m_230907_().m_188501_() < common * 0.75) add(loot, "survival_instinct", "medkit_bag");
            if (context.m_230907_().m_188501_() < common) add(loot, "apocalypsenow", "scrapmetal");
            if (context.m_230907_().m_188501_() < common * 0.75) add(loot, "apocalypsenow", "plastic");

            // The chain below gives at most one themed bundle. A later category is tried when an
            // earlier keyword misses or its roll fails. For example, a path containing both
            // "medic" and "army" that fails the medical roll can still get the military bundle.
            String path = table.m_135815_().toLowerCase();
            if (isMedical(path) && context.m_230907_().m_188501_() < CompatConfig.MEDICAL_LOOT_CHANCE.get()) {
                add(loot, "survival_instinct", "survival_medkit");
                add(loot, "apocalypsenow", "medicalkit");
            } else if (isMilitary(path) && context.m_230907_().m_188501_() < CompatConfig.MILITARY_LOOT_CHANCE.get()) {
                add(loot, "survival_instinct", "body_armor_plate_i");
                add(loot, "survival_instinct", "exo_component");
                add(loot, "apocalypsenow", "scrapmetal");
            } else if (isIndustrial(path) && context.m_230907_().m_188501_() < CompatConfig.INDUSTRIAL_LOOT_CHANCE.get()) {
                add(loot, "survival_instinct", "electronic_scrap");
                add(loot, "survival_instinct", "cash_register");
                add(loot, "survival_instinct", "polyethylene_sheet");
                add(loot, "survival_instinct", "exo_component");
                add(loot, "apocalypsenow", "electrical_scrap");
                add(loot, "apocalypsenow", "plastic");
            } else if (isFood(path) && context.m_230907_().m_188501_() < CompatConfig.FOOD_LOOT_CHANCE.get()) {
                add(loot, "survival_instinct", "gallon_of_water");
                add(loot, "survival_instinct", "cash_register");
                add(loot, "apocalypsenow", "pack_of_canned_food");
            }
            return loot;
        }

        /**
         * All four keyword helpers match substrings, so "medic" also matches paths containing
         * "medical".
         */
        private static boolean isMedical(String path) {
            return path.contains("medic") || path.contains("pharmacy") || path.contains("clinic") || path.contains("hospital");
        }

        private static boolean isMilitary(String path) {
            return path.contains("military") || path.contains("army") || path.contains("police") || path.contains("cops");
        }

        private static boolean isIndustrial(String path) {
            return path.contains("garage") || path.contains("storage") || path.contains("hardware") || path.contains("firefighter");
        }

        private static boolean isFood(String path) {
            return path.contains("market") || path.contains("kitchen") || path.contains("grocery") || path.contains("farm");
        }

        /**
         * Appends a single-count stack for the item looked up by namespace and path, even if that
         * item is already in the loot.
         */
        private static void add(ObjectArrayList<ItemStack> loot, String namespace, String path) {
            loot.add(new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(namespace, path))));
        }

        // Removes the duplicate item only when the preferred one is also present.
        private static void prefer(ObjectArrayList<ItemStack> loot, Set<String> ids, String duplicate, String preferred) {
            // Both ids must be in the set taken before any changes. When they are, every stack
            // whose id equals duplicate is removed, not just the first one.
            if (!ids.contains(duplicate) || !ids.contains(preferred)) {
                return;
            }
            loot.removeIf(stack -> BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString().equals(duplicate));
        }
    }
}
