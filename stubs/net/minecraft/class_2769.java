// Stand-in for Minecraft's Property (Yarn: state.property.Property): a named block-state property
// with the value a block's first state takes.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    private final T defaultValue;

    public class_2769(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String name() {
        return name;
    }

    public T defaultValue() {
        return defaultValue;
    }
}
