// Stand-in for Minecraft.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayerByName(String name) {
        // Names must match exactly; Minecraft's lookup ignores case.
        return players.stream().filter(player -> player.getScoreboardName().equals(name)).findFirst().orElse(null);
    }
}
