// Stand-in for Minecraft's BlockEntityType (Yarn: block.entity.BlockEntityType) and its Builder.
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    private final Set<class_2248> blocks;

    private class_2591(Set<class_2248> blocks) {
        this.blocks = blocks;
    }

    public Set<class_2248> blocks() {
        return blocks;
    }

    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final Set<class_2248> blocks;

        private class_2592(Set<class_2248> blocks) {
            this.blocks = blocks;
        }

        /** The world makes block entities through the block (BlockEntityProvider), so the factory is not kept. */
        public static <T extends class_2586> class_2592<T> method_20528(Factory<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(Set.of(blocks));
        }

        /** The data fixer type is not modelled; the mod passes null. */
        public class_2591<T> method_11034(Object type) {
            return new class_2591<>(blocks);
        }
    }
}
