package com.melrovia.challenge.arena;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/**
 * A library of test-room themes inside the sealed shell. Each preset decorates the interior
 * (floor pads, pillars, lighting); the shell, doorways and portcullis are applied by {@link RoomBuilder}.
 * A room index selects the preset deterministically by cycling.
 */
public final class RoomPresets {

    @FunctionalInterface
    public interface RoomPreset {
        void build(ServerLevel level, BlockPos origin, RandomSource random);
    }

    private static final List<RoomPreset> PRESETS = List.of(
            RoomPresets::fourCorners
    );

    private RoomPresets() {
    }

    public static int count() {
        return PRESETS.size();
    }

    /** Lays the sealed shell then the themed interior for room {@code index}. */
    public static void build(int index, ServerLevel level, BlockPos origin, RandomSource random) {
        RoomBuilder.shell(level, origin, random);
        PRESETS.get(Math.floorMod(index, PRESETS.size())).build(level, origin, random);
    }

    /**
     * The lobby: same sealed shell + portcullis openings, decorated with a polished floor cross,
     * corner pillars and lanterns.
     */
    public static void buildLobby(ServerLevel level, BlockPos origin, RandomSource random) {
        RoomBuilder.shell(level, origin, random);
        int ox = origin.getX();
        int oy = origin.getY();
        int oz = origin.getZ();
        int cx = ox + RoomBuilder.OUTER / 2;
        int cz = oz + RoomBuilder.OUTER / 2;

        // Two polished floor strips crossing at the centre of the hall (along X and Z).
        for (int d = -2; d <= 2; d++) {
            RoomBuilder.set(level, cx + d, oy, cz, RoomBuilder.POLISHED);
            RoomBuilder.set(level, cx, oy, cz + d, RoomBuilder.POLISHED);
        }

        // Four chiselled pillars 3 blocks in from the corners, lit by lanterns.
        int near = 3;
        int far = RoomBuilder.OUTER - 4; // 17
        RoomBuilder.pillar(level, ox + near, oz + near, origin);
        RoomBuilder.pillar(level, ox + far, oz + near, origin);
        RoomBuilder.pillar(level, ox + near, oz + far, origin);
        RoomBuilder.pillar(level, ox + far, oz + far, origin);
        RoomBuilder.hangingLantern(level, ox + near, oz + near, origin, 1);
        RoomBuilder.hangingLantern(level, ox + far, oz + near, origin, 1);
        RoomBuilder.hangingLantern(level, ox + near, oz + far, origin, 1);
        RoomBuilder.hangingLantern(level, ox + far, oz + far, origin, 1);

        // Central hanging lantern + recessed lamp at the crossing.
        RoomBuilder.hangingLantern(level, cx, cz, origin, 2);
        RoomBuilder.floorLamp(level, cx, oy, cz);
    }

    /**
     * Four corner platforms around a centre pad, with perimeter columns and
     * a recessed lamp in the middle of each arm.
     */
    private static void fourCorners(ServerLevel level, BlockPos origin, RandomSource random) {
        int ox = origin.getX();
        int oy = origin.getY();
        int oz = origin.getZ();
        int cx = ox + RoomBuilder.OUTER / 2;
        int cz = oz + RoomBuilder.OUTER / 2;

        RoomBuilder.pad(level, cx, cz, oy);

        int near = 3;
        int far = RoomBuilder.OUTER - 4;
        // Corner platforms, each with stairs on two sides.
        cornerPlatform(level, ox + near, oz + near, oy, Direction.SOUTH, Direction.EAST, origin);
        cornerPlatform(level, ox + far, oz + near, oy, Direction.SOUTH, Direction.WEST, origin);
        cornerPlatform(level, ox + near, oz + far, oy, Direction.NORTH, Direction.EAST, origin);
        cornerPlatform(level, ox + far, oz + far, oy, Direction.NORTH, Direction.WEST, origin);

        RoomBuilder.pillar(level, ox + 2, oz + 2, origin);
        RoomBuilder.pillar(level, ox + RoomBuilder.OUTER - 3, oz + 2, origin);
        RoomBuilder.pillar(level, ox + 2, oz + RoomBuilder.OUTER - 3, origin);
        RoomBuilder.pillar(level, ox + RoomBuilder.OUTER - 3, oz + RoomBuilder.OUTER - 3, origin);

        // Lighting: a hanging lantern over centre, lamps on each arm.
        RoomBuilder.hangingLantern(level, cx, cz, origin, 2);
        RoomBuilder.floorLamp(level, cx, oy, oz + 2);
        RoomBuilder.floorLamp(level, cx, oy, oz + RoomBuilder.OUTER - 3);
        RoomBuilder.floorLamp(level, ox + 2, oy, cz);
        RoomBuilder.floorLamp(level, ox + RoomBuilder.OUTER - 3, oy, cz);
    }

    private static void cornerPlatform(ServerLevel level, int px, int pz, int y0, Direction stairZ,
                                       Direction stairX, BlockPos origin) {
        RoomBuilder.pad(level, px, pz, y0);
        // One stair beside the platform on its z side and one on its x side, facing up onto it.
        RoomBuilder.stairs(level, px, y0 + 1, pz + (stairZ == Direction.SOUTH ? -2 : 2), stairZ);
        RoomBuilder.stairs(level, px + (stairX == Direction.EAST ? -2 : 2), y0 + 1, pz, stairX);
        RoomBuilder.hangingLantern(level, px, pz, origin, 1);
    }
}
