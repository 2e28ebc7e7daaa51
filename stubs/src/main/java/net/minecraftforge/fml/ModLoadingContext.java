// Stand-in for Forge's ModLoadingContext: reads a mod's config file from config/.
package net.minecraftforge.fml;

import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {

    private static final ModLoadingContext CONTEXT = new ModLoadingContext();

    private String modId;

    public static ModLoadingContext get() {
        return CONTEXT;
    }

    public void setActiveModId(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Loads at once and never writes a file, whereas Forge loads later and creates a missing
        // file.
        spec.load(Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
