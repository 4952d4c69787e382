// Stand-in for Minecraft. A sent packet is printed.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public record ServerGamePacketListenerImpl(ServerPlayer player) {
    public void send(Packet packet) { player.print("packet " + packet); }
}
