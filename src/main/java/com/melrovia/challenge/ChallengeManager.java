package com.melrovia.challenge;

import com.melrovia.MelroViaEvents;
import com.melrovia.challenge.arena.Arena;
import com.melrovia.challenge.arena.RoomPresets;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.slf4j.Logger;

/**
 * Orchestrates the challenge: builds the arena, teleports players in, and
 * brings them back out when the challenge ends.
 *
 * <p>{@link #ARENA_ORIGIN} anchors the demo arena.
 */
public final class ChallengeManager {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** World coordinate the demo arena is built from. */
    private static final BlockPos ARENA_ORIGIN = new BlockPos(0, 100, 0);

    private ChallengeManager() {}

    /**
     * Starts the challenge: builds the demo arena in the challenge dimension and teleports
     * every currently-online player into it, stashing each one's prior location for
     * {@link #exitChallenge(MinecraftServer)}. Returns {@code true} if started, {@code false}
     * if a challenge was already active ({@link ChallengeData#isActive()}) or the dimension
     * is not loaded.
     */
    public static boolean enterChallenge(MinecraftServer server) {
        ChallengeData data = ChallengeData.get(server);
        // An active challenge is never rebuilt, so players already inside are not pulled back to
        // spawn.
        if (data.isActive()) {
            return false;
        }

        ServerLevel challenge = server.getLevel(Challenge.DIMENSION);
        if (challenge == null) {
            LOGGER.error("[Lives Pool] Challenge dimension {} is not loaded",
                    Challenge.DIMENSION.location());
            return false;
        }

        // The arena is rebuilt on every enter, replacing blocks at the same positions.
        BlockPos spawn = Arena.buildDemo(challenge, ARENA_ORIGIN);

        // Only players online at this moment are moved. Players who join later are not teleported.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            rememberReturn(server, player);
            // The 0.5 offsets centre the player on the spawn block's x and z.
            player.teleportTo(challenge, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5,
                    player.getYRot(), player.getXRot());
        }

        // Set only after everyone has been moved. The early returns above leave the flag
        // unchanged.
        data.setActive(true);
        return true;
    }

    /**
     * Returns every online player that has a stored return point to it, clears
     * the stash, and marks the challenge inactive.
     */
    public static void exitChallenge(MinecraftServer server) {
        ChallengeData data = ChallengeData.get(server);

        // Only online players are moved. Anyone offline keeps their stored return point, even
        // though the challenge is still marked inactive below.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            ChallengeData.ReturnPoint rp = data.getReturn(player.getUUID());
            if (rp == null) continue;

            ServerLevel dest = server.getLevel(ResourceKey.create(Registries.DIMENSION, rp.dimension()));
            // If the stored dimension is not loaded, the player is sent to the same coordinates in
            // the overworld.
            if (dest == null) dest = server.overworld();

            player.teleportTo(dest, rp.x(), rp.y(), rp.z(), rp.yaw(), rp.pitch());
            // The point is cleared only after the teleport, so a player skipped above keeps
            // theirs.
            data.clearReturn(player.getUUID());
        }

        data.setActive(false);
    }

    // ---------------------------------------------------------------------------
    // Preview
    // ---------------------------------------------------------------------------

    /** Where the preview room is built, apart from the demo arena. */
    private static final BlockPos PREVIEW_ORIGIN = new BlockPos(50, 100, 50);

    /**
     * Rebuilds the demo arena in the challenge dimension and teleports the given player to
     * its spawn, remembering their return point.
     */
    public static void buildAndVisit(MinecraftServer server, ServerPlayer player) {
        ServerLevel level = server.getLevel(Challenge.DIMENSION);
        if (level == null) {
            player.sendSystemMessage(Component.literal(
                            "[Lives Pool] Challenge dimension is not loaded.")
                    .withStyle(ChatFormatting.RED));
            return;
        }

        // Neither reads nor sets the active flag, so this can run while a challenge is in
        // progress.
        BlockPos spawn = Arena.buildDemo(level, ARENA_ORIGIN);

        rememberReturn(server, player);
        player.teleportTo(level, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5,
                player.getYRot(), player.getXRot());
        player.sendSystemMessage(Component.literal(
                        "[Lives Pool] Demo arena rebuilt. Walk east from the lobby. "
                                + "Use /lp challenge exit to leave.")
                .withStyle(ChatFormatting.GOLD));
    }

    // ---------------------------------------------------------------------------
    // Gate
    // ---------------------------------------------------------------------------

    /**
     * The arena's gate button position, derived from {@link #ARENA_ORIGIN} so the
     * {@link ChallengeEvents} trigger can compare against it.
     */
    public static BlockPos gateButtonPos() {
        return Arena.buttonPos(ARENA_ORIGIN);
    }

    /**
     * Opens the gate — replaces its iron-bar blocks with {@link Blocks#AIR} —
     * and broadcasts a starting title and sound to every player on the server.
     *
     * @return true if the gate was opened this call; false if it was already open or the
     *         challenge dimension is not loaded.
     */
    public static boolean openGate(MinecraftServer server) {
        ServerLevel level = server.getLevel(Challenge.DIMENSION);
        if (level == null) return false;

        List<BlockPos> bars = Arena.gatePositions(ARENA_ORIGIN);
        // If any bar remains, every listed position is set to air. Once none remain, repeated
        // presses return false and do not broadcast again.
        boolean anyClosed = bars.stream().anyMatch(pos -> level.getBlockState(pos).is(Blocks.IRON_BARS));
        if (!anyClosed) return false;

        for (BlockPos p : bars) {
            level.setBlockAndUpdate(p, Blocks.AIR.defaultBlockState());
            level.sendParticles(ParticleTypes.LARGE_SMOKE, p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5,
                    8, 0.25, 0.4, 0.25, 0.02);
        }

        MelroViaEvents.broadcastTitle(server,
                Component.literal("GOOD LUCK").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD),
                Component.literal("The trial has begun").withStyle(ChatFormatting.RED),
                80);
        MelroViaEvents.broadcastSound(server, SoundEvents.RAID_HORN.value(), 1.0f, 1.0f);
        return true;
    }

    /** Stashes the player's current location as their return point, like a full enter would. */
    private static void rememberReturn(MinecraftServer server, ServerPlayer player) {
        // Returning early keeps the first point recorded outside the dimension, so calling
        // buildAndVisit and then previewRoom still leads back to where the player started, not to
        // the demo arena.
        if (player.level().dimension().equals(Challenge.DIMENSION)) return; // keep the way out of the challenge
        ChallengeData data = ChallengeData.get(server);
        data.setReturn(player.getUUID(), new ChallengeData.ReturnPoint(
                player.level().dimension().location(),
                player.getX(), player.getY(), player.getZ(),
                player.getYRot(), player.getXRot()));
    }

    /**
     * Clears the preview area, builds room preset {@code index} there and teleports the
     * player into it, remembering their return point.
     */
    public static void previewRoom(MinecraftServer server, ServerPlayer player, int index) {
        ServerLevel level = server.getLevel(Challenge.DIMENSION);
        if (level == null) {
            player.sendSystemMessage(Component.literal(
                            "[Lives Pool] Challenge dimension is not loaded.")
                    .withStyle(ChatFormatting.RED));
            return;
        }

        // Clearing first means blocks from an earlier preset inside the box do not remain mixed
        // into the new room.
        clearArea(level, PREVIEW_ORIGIN);
        RoomPresets.build(index, level, PREVIEW_ORIGIN, level.getRandom());

        rememberReturn(server, player);
        // With PREVIEW_ORIGIN at (50, 100, 50), the player lands at (60.5, 101, 60.5).
        double centre = 10.5;
        player.teleportTo(level, PREVIEW_ORIGIN.getX() + centre, PREVIEW_ORIGIN.getY() + 1,
                PREVIEW_ORIGIN.getZ() + centre, player.getYRot(), player.getXRot());
        player.sendSystemMessage(Component.literal("[Lives Pool] Previewing room preset " + index
                + ". Use /lp challenge exit to leave.").withStyle(ChatFormatting.GOLD));
    }

    /** Sets the box around {@code origin} to air, without block updates. */
    private static void clearArea(ServerLevel level, BlockPos origin) {
        // The box covers dx and dz from -2 to 22 and dy from -2 to 10, which is 25 × 25 × 13 =
        // 8125 blocks. From (50, 100, 50) that is x 48–72, y 98–110, z 48–72. UPDATE_CLIENTS sends
        // the change to clients without triggering neighbour updates.
        for (int dx = -2; dx < 23; dx++) {
            for (int dz = -2; dz < 23; dz++) {
                for (int dy = -2; dy < 11; dy++) {
                    level.setBlock(origin.offset(dx, dy, dz), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
    }

}
