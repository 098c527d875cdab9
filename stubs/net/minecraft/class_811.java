// Stand-in for Minecraft's ModelTransformationMode (Yarn: client.render.model.json.ModelTransformationMode).
package net.minecraft;

public enum class_811 {
    field_4319
}
