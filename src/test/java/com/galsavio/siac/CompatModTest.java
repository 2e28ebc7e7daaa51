/*
 * Runs the mod's loot changes end to end: each case writes the common TOML config, loads the mod
 * through ExampleServer, rolls a chest table over the given item ids with seed 8, and compares the
 * ids that come back, in order.
 */
package com.galsavio.siac;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ExampleServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

final class CompatModTest {

    private static final String SI = "survival_instinct:";
    private static final String AN = "apocalypsenow:";

    private static List<String> roll(String settings, String table, String... items) throws Exception {
        Files.createDirectories(Path.of("config"));
        // The name matches the config/ID-common.toml path that ModLoadingContext loads, and the
        // settings follow the table header, so each settings line needs its newline.
        Files.writeString(Path.of("config", CompatMod.ID + "-common.toml"),
                "[\"shared progression and structure loot\"]\n" + settings);
        return ExampleServer.roll(ExampleServer.loadMod(CompatMod.class), table, List.of(items), 8);
    }

    @Test
    void outOfRangeChanceKeepsItsDefault() throws Exception {
        roll("common_loot_chance = 7.5\nfood_loot_chance = 0.5\n", "x:chests/a");
        // 7.5 is out of range, so the default 0.08 is put back, while 0.5 is kept.
        assertEquals(0.08, CompatConfig.COMMON_LOOT_CHANCE.get());
        assertEquals(0.5, CompatConfig.FOOD_LOOT_CHANCE.get());
    }

    @Test
    void sharedItemGoesOnlyBesideItsTwinAndWhileOn() throws Exception {
        String[] chest = {SI + "bandage", AN + "bandage", SI + "bandage", SI + "rope"};
        String none = "common_loot_chance = 0.0\n";
        // With no extras rolled, both survival_instinct bandages are dropped beside the
        // apocalypsenow one, while the lone rope stays.
        assertEquals(List.of(AN + "bandage", SI + "rope"), roll(none, "x:chests/a", chest));
        assertEquals(List.of(chest), roll(none + "deduplicate_shared_loot = false\n", "x:chests/a", chest));
    }

    @Test
    void chestGetsExtrasAndOnlyTheFirstMatchingBundle() throws Exception {
        String all = "common_loot_chance = 1.0\nmilitary_loot_chance = 1.0\nmedical_loot_chance = ";
        // Seed 8 draws 0.98 for medkit_bag and 0.02 for plastic, which roll at three quarters of the chance.
        assertEquals(List.of(SI + "aluminium", AN + "scrapmetal", AN + "plastic", SI + "survival_medkit", AN + "medicalkit"),
                roll(all + "1.0\n", "x:chests/military_hospital"));
        // With the medical chance at 0, the entries from index 3 on are military items rather than
        // the medkits seen at chance 1.
        assertEquals(List.of(SI + "body_armor_plate_i", SI + "exo_component", AN + "scrapmetal"),
                roll(all + "0.0\n", "x:chests/military_hospital").subList(3, 6));
        // The path with a capital C adds nothing to the rope.
        assertEquals(List.of(SI + "rope"), roll(all + "1.0\n", "x:Chests/military", SI + "rope"));
    }
}
