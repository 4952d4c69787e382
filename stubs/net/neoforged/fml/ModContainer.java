// Stand-in for NeoForge.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    /** Loads the config as from a new file: every value at its default. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec configSpec) {
        configSpec.values().forEach(value -> value.set(value.defaultValue));
    }
}
