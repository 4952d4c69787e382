// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Delivers in-process at once; NeoForge sends over the network.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { PayloadRegistrar.deliver(payload, player, true); }

    /** Sends from the client acting now, as its player. */
    public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.deliver(payload, Minecraft.getInstance().owner, false); }
}
