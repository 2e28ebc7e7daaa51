// Stand-in for Minecraft's Registry: ids to values and back.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public final class Registry<T> {

    private final Map<ResourceLocation, T> entries = new HashMap<>();
    private final Function<ResourceLocation, T> missing;

    public Registry(Function<ResourceLocation, T> missing) {
        this.missing = missing;
    }

    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    /** get */
    public T m_7745_(ResourceLocation id) {
        // An unknown id gets a new value from missing, which is then stored; Minecraft returns
        // null or its default entry.
        return entries.computeIfAbsent(id, missing);
    }

    /** getKey */
    public ResourceLocation m_7981_(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).findFirst().orElseThrow().getKey();
    }
}
