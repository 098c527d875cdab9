// Stand-in for Minecraft's StateManager (Yarn: state.StateManager): a block's properties and its
// first state, each property at its first value.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689 {
    private final class_2680 defaultState;

    class_2689(class_2248 block, List<class_2769<?>> properties) {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        properties.forEach(property -> values.put(property, property.defaultValue()));
        defaultState = new class_2680(block, values);
    }

    public class_2680 method_11664() {
        return defaultState;
    }

    public static final class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }
}
