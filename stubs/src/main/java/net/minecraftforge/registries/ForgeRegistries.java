// Stand-in for Forge's ForgeRegistries; a registry key is the registry itself here.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public final class ForgeRegistries {

    public static final class Keys {

        public static final Registry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                new Registry<>(id -> null);
    }
}
