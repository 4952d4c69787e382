// Stand-in for NeoForge. Client and integrated server run in one JVM.
package net.neoforged.fml.loading;

public final class FMLEnvironment {
    public static final net.neoforged.api.distmarker.Dist dist = net.neoforged.api.distmarker.Dist.CLIENT;
}
