// Stand-in for Minecraft's ItemGroups (Yarn: item.ItemGroups): the tab the mod fills.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40197 = new class_5321<>(
            class_2960.method_60654("item_group"), class_2960.method_60654("functional_blocks"));

    private class_7706() {
    }
}
