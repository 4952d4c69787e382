// Stand-in for NeoForge. Events reach listeners by parameter type.
package net.neoforged.bus;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import net.neoforged.bus.api.*;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();
    private final Set<Method> subscribers = new LinkedHashSet<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }

    @Override
    public void register(Object target) {
        // Only a Class works here; NeoForge also accepts an object, registering its instance
        // methods.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) subscribers.add(method);
        }
    }

    @Override
    public <T extends Event> T post(T event) {
        for (Consumer<Event> listener : listeners) {
            try {
                listener.accept(event);
            } catch (ClassCastException e) {
                // The listener takes another event type, erased here.
            }
        }
        for (Method method : subscribers) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(method + " failed", e);
            }
        }
        return event;
    }
}
