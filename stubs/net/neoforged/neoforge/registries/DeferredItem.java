// Stand-in for NeoForge. The item is made on first use.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T item;

    DeferredItem(Supplier<? extends T> factory) { this.factory = factory; }

    @Override
    public T get() { return item != null ? item : (item = factory.get()); }
}
