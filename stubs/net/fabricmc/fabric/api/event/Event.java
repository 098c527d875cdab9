// Stand-in for Fabric API's Event: listeners in registration order; the host walks them itself
// where Fabric would build an invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    private final List<T> listeners = new ArrayList<>();

    public Event() {
        ALL.add(this);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public List<T> listeners() {
        return listeners;
    }

    /** A new game process starts with no listeners; the stand-in loader calls this on start. */
    public static void clearAll() {
        ALL.forEach(event -> event.listeners.clear());
    }
}
