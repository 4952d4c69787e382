// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public abstract class PlayerInteractEvent extends net.neoforged.bus.api.Event {
    /**
     * Lacks the hand, face and hit result NeoForge's event carries.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final Player player;
        private final BlockPos pos;

        public RightClickBlock(Player player, BlockPos pos) { this.player = player; this.pos = pos; }

        public Player getEntity() { return player; }

        public BlockPos getPos() { return pos; }
    }
}
