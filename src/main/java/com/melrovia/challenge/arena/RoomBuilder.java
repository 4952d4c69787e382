package com.melrovia.challenge.arena;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;

/**
 * Builds the sealed deepslate shell and the passage/lighting decor for a room.
 *
 * A room is a fixed {@value #OUTER}×{@value #HEIGHT}×{@value #OUTER} deepslate cube whose four
 * perimeter walls are solid deepslate. Each wall has a 3-wide × 5-tall iron-bar <em>portcullis</em>
 * opening in its centre, closed until it is cleared. Walls are mixed with varied deepslate blocks.
 */
public final class RoomBuilder {

    /** Outer footprint (x and z). */
    public static final int OUTER = 21;
    /** Wall height including floor and ceiling blocks. */
    public static final int HEIGHT = 9;
    public static final int WALL_TOP = 8;
    /** Height of the portcullis gap in each wall and of the corridor interior. */
    public static final int CORRIDOR_INNER_H = 5;

    static final BlockState TILES = Blocks.DEEPSLATE_TILES.defaultBlockState();
    static final BlockState TILES_CRACKED = Blocks.CRACKED_DEEPSLATE_TILES.defaultBlockState();
    static final BlockState BRICKS = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
    static final BlockState BRICKS_CRACKED = Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState();
    static final BlockState PILLAR = Blocks.CHISELED_DEEPSLATE.defaultBlockState();
    static final BlockState POLISHED = Blocks.POLISHED_DEEPSLATE.defaultBlockState();
    static final BlockState COBBLED = Blocks.COBBLED_DEEPSLATE.defaultBlockState();
    static final BlockState AIR = Blocks.AIR.defaultBlockState();
    static final BlockState CHAIN = Blocks.CHAIN.defaultBlockState();
    static final BlockState LANTERN = Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true);
    static final BlockState REDSTONE_LAMP = Blocks.REDSTONE_LAMP.defaultBlockState().setValue(RedstoneLampBlock.LIT, true);
    static final BlockState REDSTONE_BLOCK = Blocks.REDSTONE_BLOCK.defaultBlockState();

    private RoomBuilder() {
    }

    static void set(ServerLevel level, int x, int y, int z, BlockState state) {
        level.setBlock(new BlockPos(x, y, z), state, Block.UPDATE_CLIENTS);
    }

    /** Sets a block and recomputes neighbour shapes so fences/bars connect properly at a seam. */
    static void setConnected(ServerLevel level, BlockPos pos, BlockState state) {
        level.setBlock(pos, Block.updateFromNeighbourShapes(state, level, pos), Block.UPDATE_ALL);
    }

    static BlockState floorMix(RandomSource random) {
        float r = random.nextFloat();
        if (r < 0.16F) return TILES_CRACKED;
        if (r < 0.26F) return BRICKS;
        if (r < 0.32F) return COBBLED;
        if (r < 0.36F) return BRICKS_CRACKED;
        return TILES;
    }

    static BlockState wallMix(RandomSource random) {
        float r = random.nextFloat();
        if (r < 0.16F) return BRICKS_CRACKED;
        if (r < 0.26F) return TILES;
        if (r < 0.32F) return COBBLED;
        if (r < 0.36F) return TILES_CRACKED;
        return BRICKS;
    }

    /**
     * Clears the interior and lays varied solid deepslate shell walls with a portcullis in each.
     * The whole shell is solid; each centred opening is filled with iron bars.
     */
    static void shell(ServerLevel level, BlockPos origin, RandomSource random) {
        int ox = origin.getX();
        int oy = origin.getY();
        int oz = origin.getZ();
        int last = OUTER - 1;

        // Floor (varied) + ceiling (varied).
        for (int x = 0; x < OUTER; x++) {
            for (int z = 0; z < OUTER; z++) {
                set(level, ox + x, oy, oz + z, floorMix(random));
                set(level, ox + x, oy + WALL_TOP, oz + z, floorMix(random));
            }
        }

        // Perimeter walls, solid and varied on all four sides.
        for (int y = 1; y < WALL_TOP; y++) {
            for (int i = 0; i < OUTER; i++) {
                set(level, ox + i, oy + y, oz, wallMix(random));
                set(level, ox + i, oy + y, oz + last, wallMix(random));
                set(level, ox, oy + y, oz + i, wallMix(random));
                set(level, ox + last, oy + y, oz + i, wallMix(random));
            }
        }

        // Carve open interior air.
        for (int x = 1; x < OUTER - 1; x++) {
            for (int z = 1; z < OUTER - 1; z++) {
                for (int y = 1; y < WALL_TOP; y++) {
                    set(level, ox + x, oy + y, oz + z, AIR);
                }
            }
        }

        // Fill every opening with iron bars so it reads as a closed portcullis.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            for (BlockPos pos : doorwayPositions(origin, dir)) {
                setConnected(level, pos, Blocks.IRON_BARS.defaultBlockState());
            }
        }
    }

    /** The 3-wide × 5-tall portcullis cells of an opening (bars, or passage once "open"). */
    static List<BlockPos> doorwayPositions(BlockPos origin, Direction dir) {
        int ox = origin.getX();
        int oy = origin.getY();
        int oz = origin.getZ();
        int c = OUTER / 2;
        int last = OUTER - 1;
        List<BlockPos> out = new ArrayList<>();
        for (int dy = 1; dy <= CORRIDOR_INNER_H; dy++) {
            for (int off = -1; off <= 1; off++) {
                BlockPos p = switch (dir) {
                    case NORTH -> new BlockPos(ox + c + off, oy + dy, oz);
                    case SOUTH -> new BlockPos(ox + c + off, oy + dy, oz + last);
                    case WEST -> new BlockPos(ox, oy + dy, oz + c + off);
                    default -> new BlockPos(ox + last, oy + dy, oz + c + off);
                };
                out.add(p);
            }
        }
        return out;
    }

    /** Clears an opening's portcullis so the way opens. */
    public static void openDoorway(ServerLevel level, BlockPos origin, Direction dir) {
        for (BlockPos pos : doorwayPositions(origin, dir)) {
            setConnected(level, pos, AIR);
        }
    }

    // ---------------------------------------------------------------- decor primitives

    static void pillar(ServerLevel level, int x, int z, BlockPos origin) {
        for (int y = 1; y < WALL_TOP; y++) {
            set(level, x, origin.getY() + y, z, PILLAR);
        }
    }

    static void pad(ServerLevel level, int cx, int cz, int y0) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                set(level, cx + dx, y0 + 1, cz + dz, POLISHED);
            }
        }
    }

    /** Hanging lantern under the ceiling, optionally preceded by a chain segment. */
    static void hangingLantern(ServerLevel level, int x, int z, BlockPos origin, int chainLen) {
        int topY = origin.getY() + WALL_TOP;
        for (int i = 1; i <= chainLen; i++) {
            set(level, x, topY - i, z, CHAIN);
        }
        set(level, x, topY - chainLen - 1, z, LANTERN);
    }

    /** Recessed floor lamp: a redstone-block pedestal with a lit redstone lamp set into the floor. */
    static void floorLamp(ServerLevel level, int x, int y, int z) {
        level.setBlock(new BlockPos(x, y - 1, z), REDSTONE_BLOCK, Block.UPDATE_CLIENTS);
        level.setBlockAndUpdate(new BlockPos(x, y, z), REDSTONE_LAMP);
    }

    /** Deepslate-tile stairs with the given facing, for corner platforms. */
    static void stairs(ServerLevel level, int x, int y, int z, Direction facing) {
        set(level, x, y, z, Blocks.DEEPSLATE_TILE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, facing));
    }

    // ---------------------------------------------------------------- corridor

    /** Floor, ceiling, solid walls and lantern strip of a three-block-wide, 5-tall corridor along +X. */
    static void corridorX(ServerLevel level, int xFrom, int xTo, int zc, int y0, RandomSource random) {
        int ceilY = y0 + CORRIDOR_INNER_H + 1;
        for (int x = xFrom; x <= xTo; x++) {
            for (int dz = -2; dz <= 2; dz++) {
                set(level, x, y0, zc + dz, floorMix(random));
                set(level, x, ceilY, zc + dz, floorMix(random));
            }
            for (int dy = 1; dy <= CORRIDOR_INNER_H; dy++) {
                // Solid side walls, themed varied strips.
                set(level, x, y0 + dy, zc - 2, wallMix(random));
                set(level, x, y0 + dy, zc + 2, wallMix(random));
                for (int dz = -1; dz <= 1; dz++) {
                    set(level, x, y0 + dy, zc + dz, AIR);
                }
            }
        }
        for (int x = xFrom + 2; x <= xTo; x += 4) {
            set(level, x, ceilY - 1, zc, LANTERN);
        }
    }

    // ---------------------------------------------------------------- portcullis gate

    /** The 3 side-by-side, 5-tall bar cells of the gate at the given world x. */
    public static List<BlockPos> gatePositions(int x, int zc, int y0) {
        List<BlockPos> out = new ArrayList<>();
        for (int dy = 1; dy <= CORRIDOR_INNER_H; dy++) {
            for (int dz = -1; dz <= 1; dz++) {
                out.add(new BlockPos(x, y0 + dy, zc + dz));
            }
        }
        return out;
    }

    /** Stone jambs plus a full iron-bar portcullis across the corridor at x. */
    static void gate(ServerLevel level, int x, int zc, int y0) {
        for (int dy = 1; dy <= CORRIDOR_INNER_H; dy++) {
            set(level, x, y0 + dy, zc - 2, PILLAR);
            set(level, x, y0 + dy, zc + 2, PILLAR);
        }
        for (BlockPos pos : gatePositions(x, zc, y0)) {
            setConnected(level, pos, Blocks.IRON_BARS.defaultBlockState());
        }
    }

    // ---------------------------------------------------------------- button

    /** Mounts a button on the wall at pos (pointing out) with a redstone torch above. */
    static void wallButton(ServerLevel level, BlockPos pos, Direction facing) {
        set(level, pos.getX(), pos.getY(), pos.getZ(),
                Blocks.WARPED_BUTTON.defaultBlockState().setValue(ButtonBlock.FACING, facing)
                        .setValue(ButtonBlock.FACE, AttachFace.WALL));
        BlockPos torch = pos.above();
        set(level, torch.getX(), torch.getY(), torch.getZ(),
                Blocks.REDSTONE_WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, facing)
                        .setValue(RedstoneTorchBlock.LIT, true));
    }
}
