// Stand-in for NeoForge.
package net.neoforged.fml.config;

public final class ModConfig {
    /**
     * Only SERVER exists here; NeoForge also has COMMON and CLIENT.
     */
    public enum Type { SERVER }
}
