// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.nio.file.Path;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(ResourceKey<Level> dimension, Path dataFolder) {
        super(dimension);
        dataStorage = new DimensionDataStorage(dataFolder);
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    /** Particles are not shown. */
    public <T extends ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ,
            int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        // Minecraft returns how many players were sent the particles; this always gives 0.
        return 0;
    }
}
