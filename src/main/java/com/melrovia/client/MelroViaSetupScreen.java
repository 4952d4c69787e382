/*
 * Shows two centred buttons and turns a click into a SetupResponsePayload sent to the server, then
 * closes itself; the screen holds no state of its own.
 */
package com.melrovia.client;

import com.melrovia.network.SetupResponsePayload;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The setup screen opened by {@code /lp setup}: enables or disables the challenge on the server.
 */
@OnlyIn(Dist.CLIENT)
public class MelroViaSetupScreen extends Screen {

    public MelroViaSetupScreen() {
        super(Component.literal("Pool of Lives Setup"));
    }

    @Override
    protected void init() {
        // Buttons are 200 wide and 20 high; in a 240-high window the first spans y 96 to 116 and
        // the second 124 to 144, leaving an 8-pixel gap.
        addRenderableWidget(Button.builder(Component.literal("Enable challenge"), button -> respond(true))
                .bounds(width / 2 - 100, height / 2 - 24, 200, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Disable challenge"), button -> respond(false))
                .bounds(width / 2 - 100, height / 2 + 4, 200, 20).build());
    }

    private void respond(boolean challengeEnabled) {
        PacketDistributor.sendToServer(new SetupResponsePayload(challengeEnabled));
        onClose();
    }
}
