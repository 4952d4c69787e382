/*
 * Wires the mod's operator commands and its server-wide announcements. onRegisterCommands builds
 * one /lp tree: setup sends a SetupPayload to the calling player, and the challenge branch passes
 * exit, demo and preview on to ChallengeManager with the server and, where needed, the caller.
 * handleSetupResponse takes a player's SetupResponsePayload and writes its choice into
 * CHALLENGE_ENABLED, which later token uses read. broadcastTitle and broadcastSound walk the
 * online player list so each connected player gets the same title or sound.
 */
package com.melrovia;

import com.melrovia.challenge.ChallengeManager;
import com.melrovia.network.SetupPayload;
import com.melrovia.network.SetupResponsePayload;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Game-bus events of the mod: the {@code /lp} commands, the setup response, and the
 * broadcasts the challenge sends to every player.
 */
@EventBusSubscriber(modid = MelroViaMod.MOD_ID)
public final class MelroViaEvents {

    /**
     * Only static handlers live here, so the class is never instantiated.
     */
    private MelroViaEvents() {}

    /** Registers {@code /lp setup} and {@code /lp challenge exit|demo|preview <index>}, for operators. */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The requires check sits on the root literal, so it gates every branch beneath it: setup,
        // exit, demo and preview all need permission level 2.
        event.getDispatcher().register(Commands.literal("lp")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("setup").executes(ctx -> {
                    // getPlayerOrException throws a CommandSyntaxException when the source is not
                    // a player, such as the console, so the command fails before anything is sent.
                    PacketDistributor.sendToPlayer(ctx.getSource().getPlayerOrException(), new SetupPayload());
                    return Command.SINGLE_SUCCESS;
                }))
                .then(Commands.literal("challenge")
                        .then(Commands.literal("exit").executes(ctx -> {
                            // Exit needs no player and so also runs from the console; passing true
                            // to sendSuccess also shows the message to other operators.
                            ChallengeManager.exitChallenge(ctx.getSource().getServer());
                            ctx.getSource().sendSuccess(() -> Component.literal(
                                    "[Lives Pool] The challenge has ended.").withStyle(ChatFormatting.GOLD), true);
                            return Command.SINGLE_SUCCESS;
                        }))
                        .then(Commands.literal("demo").executes(ctx -> {
                            // The caller is handed on as the player to act on; from a non-player
                            // source getPlayerOrException fails first and ChallengeManager is
                            // never called.
                            ChallengeManager.buildAndVisit(ctx.getSource().getServer(),
                                    ctx.getSource().getPlayerOrException());
                            return Command.SINGLE_SUCCESS;
                        }))
                        .then(Commands.literal("preview")
                                .then(Commands.argument("index", IntegerArgumentType.integer()).executes(ctx -> {
                                    // integer() is given no bounds, so negative or very large
                                    // indexes reach previewRoom unchanged; a word that is not a
                                    // number is rejected by the parser before this runs.
                                    ChallengeManager.previewRoom(ctx.getSource().getServer(),
                                            ctx.getSource().getPlayerOrException(),
                                            IntegerArgumentType.getInteger(ctx, "index"));
                                    return Command.SINGLE_SUCCESS;
                                })))));
    }

    /** Applies an operator's setup screen choice to {@link MelroViaConfig#CHALLENGE_ENABLED} and tells them. */
    public static void handleSetupResponse(SetupResponsePayload payload, ServerPlayer player) {
        // The level-2 check is repeated here, apart from the command's, so a response from a
        // player below that level changes nothing and sends no message.
        if (!player.hasPermissions(2)) return;
        // The new value holds from the next read on, so a token used right after the screen sees
        // it.
        MelroViaConfig.CHALLENGE_ENABLED.set(payload.challengeEnabled());
        player.sendSystemMessage(Component.literal("[Lives Pool] Challenge "
                        + (payload.challengeEnabled() ? "enabled." : "disabled."))
                .withStyle(ChatFormatting.GREEN));
    }

    /** Shows a title and subtitle to every player, held for {@code stayTicks}. */
    public static void broadcastTitle(MinecraftServer server, Component title, Component subtitle, int stayTicks) {
        // Only players online at the moment of the call are reached; anyone joining later sees
        // nothing.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // The timing packet goes first so the text that follows uses it: 10 ticks fade in,
            // stayTicks held, 20 fade out; stayTicks 60 gives 10 + 60 + 20 = 90 ticks, 4.5 seconds
            // on screen.
            player.connection.send(new ClientboundSetTitlesAnimationPacket(10, stayTicks, 20));
            player.connection.send(new ClientboundSetSubtitleTextPacket(subtitle));
            // Subtitle before title: the client shows the pair when the title arrives, using the
            // subtitle already set.
            player.connection.send(new ClientboundSetTitleTextPacket(title));
        }
    }

    /** Plays a sound to every player, wherever they are. */
    public static void broadcastSound(MinecraftServer server, SoundEvent sound, float volume, float pitch) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // playNotifySound plays at the player's own position and only to that player, so
            // distance and dimension do not matter; MASTER puts it under the master volume.
            player.playNotifySound(sound, SoundSource.MASTER, volume, pitch);
        }
    }
}
