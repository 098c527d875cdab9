// Stand-in for Minecraft's Items (Yarn: item.Items): the item the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8634 = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60654("ender_pearl"), new class_1792(new class_1792.class_1793()));

    private class_1802() {
    }
}
