// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class ItemStack {
    /**
     * EMPTY holds a fresh default Item here; Minecraft's empty stack reports air.
     */
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()), 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void shrink(int decrement) { count -= decrement; }
}
