// Stand-in for Minecraft. One type for every block property.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
    @Override
    public String toString() { return name; }
}
