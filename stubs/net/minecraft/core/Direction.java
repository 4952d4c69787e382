// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
    /**
     * Lacks UP and DOWN, unlike Minecraft.
     */
    NORTH, SOUTH, WEST, EAST;

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public java.util.Iterator<Direction> iterator() { return java.util.List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
