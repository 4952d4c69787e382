// Stand-in for Minecraft. The overworld, plus a level for each dimension file.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();

    public MinecraftServer(Path worldDir, List<ResourceLocation> dimensions) {
        levels.put(Level.OVERWORLD, new ServerLevel(Level.OVERWORLD, worldDir.resolve("data")));
        for (ResourceLocation id : dimensions) {
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, id);
            levels.put(key, new ServerLevel(key, worldDir.resolve("dimensions/" + id.path())));
        }
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public PlayerList getPlayerList() { return playerList; }

    public Commands getCommands() { return commands; }

    /** Saves every level's data. */
    public void stopServer() throws java.io.IOException {
        // Only each level's data storage is saved; Minecraft's stopServer also saves players and
        // chunks and closes the levels.
        for (ServerLevel level : levels.values()) level.getDataStorage().save();
    }
}
