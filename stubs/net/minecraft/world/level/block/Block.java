// Stand-in for Minecraft. The block properties that the mod sets are all here.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class Block {
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    public static final Property<Direction> FACING = new Property<>("facing");
    public static final Property<AttachFace> FACE = new Property<>("face");
    public static final Property<Boolean> HANGING = new Property<>("hanging"), LIT = new Property<>("lit");

    public final BlockState defaultBlockState() { return new BlockState(this, Map.of()); }

    /** Shapes are not modelled: the state stays as it is. */
    public static BlockState updateFromNeighbourShapes(BlockState state, Level level, BlockPos pos) { return state; }

    /** The name of its field in {@link Blocks}. */
    @Override
    public String toString() {
        for (java.lang.reflect.Field field : Blocks.class.getFields()) {
            try {
                if (field.get(null) == this) return field.getName().toLowerCase();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return super.toString();
    }
}
