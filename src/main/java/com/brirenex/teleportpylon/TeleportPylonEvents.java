package com.brirenex.teleportpylon;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2244;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class TeleportPylonEvents {
    private TeleportPylonEvents() {
    }

    public static void register() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // This only reacts on the server, and only to a sneaking player.
            if (level.field_9236 || !(player instanceof class_3222 serverPlayer) || !player.method_5715()) {
                return class_1269.field_5811;
            }
            class_2680 state = level.method_8320(hitResult.method_17777());
            // A sneak-use on a bed opens the teleport menu and returns SUCCESS
            // instead of PASS, so handling of the click ends here.
            if (state.method_26204() instanceof class_2244) {
                TeleportMenuHelper.open(serverPlayer);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });

        // Breaking a piece of a pylon's structure collapses the whole pylon and cancels the
        // normal break; anything else (including the pylon block itself) breaks as usual.
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // Client-side breaks always go ahead; structure checks need PylonNetworkData.
            if (!(level instanceof class_3218 serverLevel)) return true;
            // The pedestal's own removal is handled by TeleportPylonBlock's onStateReplaced.
            if (state.method_26204() instanceof TeleportPylonBlock) return true;
            return !TeleportPylonBlock.tryCollapseFromStructurePiece(serverLevel, pos, state);
        });
    }
}
