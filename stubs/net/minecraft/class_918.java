// Stand-in for Minecraft's ItemRenderer (Yarn: client.render.item.ItemRenderer): records each item
// it is asked to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_918 {
    public record RenderedItem(class_1799 stack, class_811 mode, Matrix4f matrix) {
    }

    public final List<RenderedItem> rendered = new ArrayList<>();

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
            class_4597 vertexConsumers, class_1937 world, int seed) {
        rendered.add(new RenderedItem(stack, mode, new Matrix4f(matrices.peek())));
    }
}
