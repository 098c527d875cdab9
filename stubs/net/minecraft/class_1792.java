// Stand-in for Minecraft's Item (Yarn: item.Item) and its Settings.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class class_1793 {
    }
}
