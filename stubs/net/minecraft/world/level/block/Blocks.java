// Stand-in for Minecraft. A block is named after its field here.
package net.minecraft.world.level.block;

/**
 * Plain Block instances here; Minecraft's LANTERN is a LanternBlock.
 */
public final class Blocks {
    public static final Block AIR = new Block(), DEEPSLATE_TILES = new Block(),
            CRACKED_DEEPSLATE_TILES = new Block(), DEEPSLATE_BRICKS = new Block(),
            CRACKED_DEEPSLATE_BRICKS = new Block(), CHISELED_DEEPSLATE = new Block(),
            POLISHED_DEEPSLATE = new Block(), COBBLED_DEEPSLATE = new Block(), DEEPSLATE_TILE_STAIRS = new Block(),
            CHAIN = new Block(), LANTERN = new Block(), REDSTONE_LAMP = new Block(), REDSTONE_BLOCK = new Block(),
            REDSTONE_WALL_TORCH = new Block(), IRON_BARS = new Block(), WARPED_BUTTON = new Block();
}
