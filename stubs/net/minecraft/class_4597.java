// Stand-in for Minecraft's VertexConsumerProvider (Yarn: client.render.VertexConsumerProvider): nothing is drawn.
package net.minecraft;

public interface class_4597 {
}
