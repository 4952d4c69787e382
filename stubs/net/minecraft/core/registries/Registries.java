// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    public static final ResourceKey<Object> DIMENSION =
            new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), ResourceLocation.withDefaultNamespace("dimension"));
}
