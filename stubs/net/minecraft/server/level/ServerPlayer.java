// Stand-in for Minecraft. What reaches the player's client is printed.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final String name;
    private final int permissionLevel;
    private Level level;
    private double x = 0.5, y = 64, z = 0.5;
    private float yRot, xRot;

    public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
        this.server = server;
        this.name = name;
        this.permissionLevel = permissionLevel;
        // Every player starts in the overworld at 0.5, 64, 0.5; Minecraft places players at their
        // saved position or the world spawn.
        level = server.overworld(); // at spawn
    }

    public MinecraftServer getServer() { return server; }

    public Level level() { return level; }

    /** The offline-mode UUID: a name has the same one on every start. */
    public UUID getUUID() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }

    public String getScoreboardName() { return name; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public boolean hasPermissions(int level) { return permissionLevel >= level; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, server, permissionLevel); }

    public void sendSystemMessage(Component message) { print("chat " + message); }

    /**
     * Only records and prints the move; Minecraft's also sends the new position and, across
     * dimensions, moves the player between levels.
     */
    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yaw, float pitch) {
        level = newLevel;
        this.x = x;
        this.y = y;
        this.z = z;
        yRot = yaw;
        xRot = pitch;
        print("teleport " + newLevel.dimension().location() + " " + x + " " + y + " " + z);
    }

    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        print("sound " + sound.location() + " " + volume + " " + pitch);
    }

    /** Prints one line about this player. */
    public void print(String line) { System.out.println(name + " " + line); }
}
