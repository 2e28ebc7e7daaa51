// Stand-in for Forge's ForgeConfigSpec, on NightConfig's ConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;

public final class ForgeConfigSpec {

    private final ConfigSpec spec = new ConfigSpec();
    private final Config config = Config.inMemory();

    public void load(Path file) {
        new TomlParser().parse(file, config, ParsingMode.REPLACE, FileNotFoundAction.READ_NOTHING);
        // Invalid values are only reported on stderr and the file is not rewritten, whereas Forge
        // saves the corrected config.
        spec.correct(config, (action, path, found, value) -> {
            if (action == ConfigSpec.CorrectionAction.REPLACE) {
                System.err.println(file + ": " + path + " = " + found + " is invalid, using " + value);
            }
        });
    }

    public static final class Builder {

        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private String section = "";

        public Builder push(String name) {
            section += name + ".";
            return this;
        }

        public Builder pop() {
            section = section.substring(0, section.lastIndexOf('.', section.length() - 2) + 1);
            return this;
        }

        /**
         * The comment is dropped here, whereas Forge writes it into the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String name, boolean value) {
            built.spec.define(section + name, value);
            return new BooleanValue(built.config, section + name);
        }

        public DoubleValue defineInRange(String name, double value, double min, double max) {
            built.spec.defineInRange(section + name, value, min, max);
            return new DoubleValue(built.config, section + name);
        }

        public ForgeConfigSpec build() {
            return built;
        }
    }

    public static class ConfigValue<T> {

        private final Config config;
        private final String path;

        ConfigValue(Config config, String path) {
            this.config = config;
            this.path = path;
        }

        public T get() {
            return config.get(path);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(Config config, String path) {
            super(config, path);
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {

        DoubleValue(Config config, String path) {
            super(config, path);
        }
    }
}
