/*
 * Opens the MelroVia setup screen when a setup payload arrives; the payload carries no data to
 * read.
 */
package com.melrovia.client;

import com.melrovia.network.SetupPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@OnlyIn(Dist.CLIENT)
public class ClientPayloadHandler {
    public static void handleSetupPayload(SetupPayload payload, IPayloadContext ctx) {
        // Setting a screen must happen on the client main thread, so the work is queued instead of
        // run where the packet is handled.
        ctx.enqueueWork(() ->
                Minecraft.getInstance().setScreen(new MelroViaSetupScreen())
        );
    }
}
