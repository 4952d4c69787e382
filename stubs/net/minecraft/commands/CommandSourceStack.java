// Stand-in for Minecraft. Every source here is a player.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer getPlayerOrException, MinecraftServer getServer, int permissionLevel) {
    public boolean hasPermission(int level) { return permissionLevel >= level; }

    /**
     * Ignores allowLogging; Minecraft then also tells other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { getPlayerOrException.sendSystemMessage(message.get()); }
}
