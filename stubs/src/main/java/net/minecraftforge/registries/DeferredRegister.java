// Stand-in for Forge's DeferredRegister: entries go into the registry when it is registered.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {

    private final List<Runnable> entries = new ArrayList<>();
    private final Registry<T> registry;
    private final String modId;

    private DeferredRegister(Registry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(Registry<T> key, String modId) {
        return new DeferredRegister<>(key, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        entries.add(() -> registry.register(new ResourceLocation(modId, name), supplier.get()));
        return new RegistryObject<>();
    }

    /**
     * Adds every entry at once and ignores the bus, whereas Forge adds them when the registry
     * event fires.
     */
    public void register(IEventBus bus) {
        entries.forEach(Runnable::run);
    }
}
