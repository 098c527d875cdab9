// Stand-in for Minecraft's AbstractBlock (Yarn: block.AbstractBlock) and its Settings: the block
// hooks the world calls, with plain default bodies.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_3620 method_26403() {
        return settings.mapColor;
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.EMPTY.method_15729(false);
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
    }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0, 0, 0, 1, 1, 1);
    }

    /**
     * Always the outline shape in this stub, where Minecraft gives an empty shape to blocks whose
     * settings turn collision off.
     */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9530(state, world, pos, context);
    }

    public static class class_2251 {
        class_3620 mapColor = new class_3620(0);
        boolean replaceable;

        public static class_2251 create() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.mapColor = block.settings.mapColor;
            copy.replaceable = block.settings.replaceable;
            return copy;
        }

        public class_2251 method_31710(class_3620 color) {
            mapColor = color;
            return this;
        }

        /** Light and opacity are not modelled by the stand-in. */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }

        public class_2251 replaceable() {
            replaceable = true;
            return this;
        }
    }
}
