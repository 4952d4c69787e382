package com.melrovia.challenge.arena;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Lays out the deepslate test arena:
 *
 * <pre>
 * (lobby) ── [light gate] ── corridor ── Room 1
 * </pre>
 *
 * Each room is a sealed cube; connections are walled off and joined by short
 * corridors, with an iron-bar light-gate at the lobby exit. Walls
 * are deepslate with subtly cracked/varied blocks and recessed lighting.
 */
public final class Arena {

    private static final int CORRIDOR_LEN = 8; // interior air blocks between shells

    private Arena() {
    }

    /** Builds the lobby plus a single test room. Returns the player spawn point. */
    public static BlockPos buildDemo(ServerLevel level, BlockPos origin) {
        RandomSource rand = level.getRandom();
        int x = origin.getX();
        int y = origin.getY();
        int z = origin.getZ();
        int mid = RoomBuilder.OUTER / 2; // 10
        int zc = z + mid;                // z axis run / centre of both shells
        int cx0 = x + RoomBuilder.OUTER; // corridor west edge = 21
        int xr1 = cx0 + CORRIDOR_LEN;    // room1 westernmost x = 29

        int xEnd = xr1 + RoomBuilder.OUTER;
        // Clearing runs before anything is built so it cannot erase new blocks, and its bounds
        // reach one block past the lobby and room shells on every side.
        clearBox(level, x - 1, y - 1, z - 1, xEnd + 1, y + RoomBuilder.HEIGHT + 1, z + RoomBuilder.OUTER + 1);

        // Lobby shell and decor.
        RoomPresets.buildLobby(level, origin, rand);

        // Corridor floor, ceiling, side walls and lanterns.
        RoomBuilder.corridorX(level, cx0, xr1 - 1, zc, y, rand);

        // Room 1 shell + theme.
        BlockPos room1 = new BlockPos(xr1, y, z);
        RoomPresets.build(0, level, room1, rand);

        // Openings in both shells for the corridor.
        RoomBuilder.openDoorway(level, origin, Direction.EAST);
        // Doorways are cut only after both shells exist, so building a shell cannot wall them back
        // up.
        RoomBuilder.openDoorway(level, room1, Direction.WEST);

        // Light-gate at the corridor mouth.
        RoomBuilder.gate(level, gateX(origin), zc, y);

        // Pressable button on the lobby's east inner wall.
        RoomBuilder.wallButton(level, buttonPos(origin), Direction.WEST);

        // Spawn is the lobby centre, one block above the origin height.
        return new BlockPos(x + mid, y + 1, z + mid);
    }

    /** World x of the exit-gate door (sits between the lobby and the corridor). */
    private static int gateX(BlockPos origin) {
        // This equals the corridor's west edge in buildDemo, so the gate sits at the corridor
        // mouth.
        return origin.getX() + RoomBuilder.OUTER;
    }

    /** Gate door block positions. */
    public static List<BlockPos> gatePositions(BlockPos origin) {
        // The x and z here must match those used in buildDemo, or these positions miss the built
        // gate.
        return RoomBuilder.gatePositions(gateX(origin), origin.getZ() + RoomBuilder.OUTER / 2, origin.getY());
    }

    /** Position of the lobby activation button. */
    public static BlockPos buttonPos(BlockPos origin) {
        return new BlockPos(origin.getX() + RoomBuilder.OUTER - 2,
                origin.getY() + 2,
                origin.getZ() + RoomBuilder.OUTER / 2 + 3);
    }

    private static void clearBox(ServerLevel level, int x1, int y1, int z1, int x2, int y2, int z2) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    // UPDATE_CLIENTS sends the change to clients without triggering neighbour
                    // block updates.
                    level.setBlock(pos.set(x, y, z), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
    }
}
