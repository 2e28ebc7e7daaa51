// Stand-in for Minecraft's BuiltInRegistries: every item id asked for names an item.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {

    /** ITEM */
    public static final Registry<Item> f_257033_ = new Registry<>(id -> new Item());
}
