// Stand-in for Fabric API's BlockEntityRendererRegistry: a renderer factory per block entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_918;

public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private BlockEntityRendererRegistry() {
    }

    public static <E extends class_2586> void register(class_2591<E> type, class_5614<? super E> factory) {
        FACTORIES.put(type, factory);
    }

    /**
     * Host: draws one frame of the block entity with a renderer made by its type's factory and a
     * fresh matrix stack; returns the item renderer, which holds what was drawn (nothing without a factory).
     */
    @SuppressWarnings("unchecked")
    public static class_918 render(class_2586 blockEntity, float tickDelta) {
        class_918 itemRenderer = new class_918();
        class_5614<class_2586> factory = (class_5614<class_2586>) FACTORIES.get(blockEntity.getType());
        if (factory != null) {
            factory.create(new class_5614.class_5615(itemRenderer))
                    .method_3569(blockEntity, tickDelta, new class_4587(), new class_4597() { }, 0, 0);
        }
        return itemRenderer;
    }
}
