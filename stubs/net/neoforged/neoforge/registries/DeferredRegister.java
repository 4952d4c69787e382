// Stand-in for NeoForge. Registering to the bus fills the item registry.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    /** The registered items by id. */
    public static final Map<ResourceLocation, Item> ITEM_REGISTRY = new HashMap<>();
    protected final String namespace;
    protected final Map<ResourceLocation, Supplier<? extends T>> entries = new HashMap<>();

    protected DeferredRegister(String namespace) { this.namespace = namespace; }

    public static Items createItems(String modid) { return new Items(modid); }

    /**
     * Fills the registry at once; NeoForge waits for the bus's RegisterEvent, and rejects a second
     * call.
     */
    public void register(IEventBus bus) { entries.forEach((id, entry) -> ITEM_REGISTRY.put(id, (Item) entry.get())); }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(namespace); }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) {
            DeferredItem<I> item = new DeferredItem<>(sup);
            entries.put(ResourceLocation.fromNamespaceAndPath(namespace, name), item);
            return item;
        }
    }
}
