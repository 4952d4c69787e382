package com.melrovia.challenge;

import com.melrovia.MelroViaMod;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Server-side gate trigger for the challenge arena.
 *
 * <p>A player clicking the gate button while in the challenge dimension opens the
 * gate directly — there is no queue or countdown.
 */
@EventBusSubscriber(modid = MelroViaMod.MOD_ID)
public class ChallengeEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.level().dimension().equals(Challenge.DIMENSION)) return;
        if (!event.getPos().equals(ChallengeManager.gateButtonPos())) return;
        ChallengeManager.openGate(player.server);
    }
}
