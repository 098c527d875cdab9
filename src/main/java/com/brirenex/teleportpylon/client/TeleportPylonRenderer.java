/*
 * Draws an ender pearl item above each pylon that has a level. Every frame it places, bobs,
 * rotates and scales the pearl from world time between a matching push and pop.
 */
package com.brirenex.teleportpylon.client;

import com.brirenex.teleportpylon.TeleportPylonBlockEntity;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

/**
 * Floats a spinning, bobbing ender pearl rendered as an item above the pylon.
 */
public class TeleportPylonRenderer implements class_827<TeleportPylonBlockEntity> {

    private static final class_1799 ENDER_PEARL = new class_1799(class_1802.field_8634);

    private final class_918 itemRenderer;

    public TeleportPylonRenderer(class_5614.class_5615 context) {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(TeleportPylonBlockEntity blockEntity, float partialTick, class_4587 poseStack,
                       class_4597 bufferSource, int packedLight, int packedOverlay) {
        // Nothing to draw without a level
        if (blockEntity.method_10997() == null) return;

        // Offset phase per pylon so a row of them bobs out of sync
        float phase = (blockEntity.method_11016().hashCode() & 0xFFF) * 0.37F;
        // The phase is (hash & 0xFFF) × 0.37, so it ranges from 0 to about 1515 ticks; partialTick
        // smooths motion between ticks.
        float time = blockEntity.method_10997().method_8510() + partialTick + phase;

        poseStack.method_22903();
        // Centred at 0.5, 0.5 over the block, the height swings between 1.22 and 1.38 with a
        // period of about 126 ticks (2π / 0.05).
        poseStack.method_22904(0.5, 1.3 + class_3532.method_15374(time * 0.05F) * 0.08, 0.5);
        // Turns 2 degrees per tick, a full turn every 180 ticks.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(time * 2.0F));
        poseStack.method_22905(0.5F, 0.5F, 0.5F);

        itemRenderer.method_23178(ENDER_PEARL, class_811.field_4319, packedLight, packedOverlay,
                poseStack, bufferSource, blockEntity.method_10997(), 0);

        // Pops the transforms pushed earlier so they do not leak into later rendering.
        poseStack.method_22909();
    }
}
