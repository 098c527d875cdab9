// Stand-in for Minecraft's BlockEntity (Yarn: block.entity.BlockEntity).
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_1937 world;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        // The state argument is dropped, unlike Minecraft's BlockEntity, which keeps it as its
        // cached state.
        this.pos = pos;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_1937 method_10997() {
        return world;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public class_2338 method_11016() {
        return pos;
    }
}
