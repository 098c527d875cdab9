// Stand-in for Minecraft's Properties (Yarn: state.property.Properties).
package net.minecraft;

public final class class_2741 {
    public static final class_2746 field_12508 = new class_2746("waterlogged");
    public static final class_2769<class_2350> field_12525 = new class_2769<>("facing", class_2350.field_11043);

    private class_2741() {
    }
}
