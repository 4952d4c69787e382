/*
 * Handles use of a consumable item. On the client it only reports success. On the server it checks
 * the config flag, asks ChallengeManager to start the challenge, and removes one item from the
 * stack only when that call returns true.
 */
package com.melrovia.challenge;

import com.melrovia.MelroViaConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Right-clicking the Challenge Token starts the challenge, transporting every online
 * player into the challenge dimension.
 *
 * <p>Gated on {@link MelroViaConfig#CHALLENGE_ENABLED} — with it disabled the item shows
 * a "still in development" warning instead of triggering.
 */
public class ChallengeTokenItem extends Item {

    public ChallengeTokenItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client and non-server players stop here with success, so the checks and state
        // changes below run only on the logical server, where the pattern match binds
        // serverPlayer.
        if (level.isClientSide || !(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.success(stack);
        }

        MinecraftServer server = serverPlayer.getServer();
        // Pass leaves the stack untouched when no server is reachable.
        if (server == null) return InteractionResultHolder.pass(stack);

        if (!MelroViaConfig.CHALLENGE_ENABLED.get()) {
            serverPlayer.sendSystemMessage(Component.literal(
                            "[Lives Pool] The challenge is still under development.")
                    .withStyle(ChatFormatting.YELLOW));
            // Failing keeps the token, so it still works once the flag is turned on.
            return InteractionResultHolder.fail(stack);
        }

        // A false result is reported below as a challenge already running. Only a true result
        // shrinks the stack by one.
        if (ChallengeManager.enterChallenge(server)) {
            stack.shrink(1);
            return InteractionResultHolder.success(stack);
        }

        serverPlayer.sendSystemMessage(Component.literal(
                        "[Lives Pool] A challenge is already in progress.")
                .withStyle(ChatFormatting.YELLOW));
        return InteractionResultHolder.fail(stack);
    }
}
