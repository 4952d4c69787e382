// Stand-in for Minecraft. Its properties are on Block.
package net.minecraft.world.level.block;

public class WallTorchBlock extends Block {}
