// Stand-in for Minecraft's ItemPlacementContext (Yarn: item.ItemPlacementContext).
package net.minecraft;

public record class_1750(class_1937 world, class_1657 player, class_2338 pos, class_1799 stack) {
    public class_1937 method_8045() {
        return world;
    }

    public class_2338 method_8037() {
        // Returns pos unchanged; Minecraft steps one block out when the clicked block isn't
        // replaceable.
        return pos;
    }
}
