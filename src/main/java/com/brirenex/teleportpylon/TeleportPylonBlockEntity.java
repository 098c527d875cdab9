/*
 * Carries no state; it binds a pylon position to the shared PYLON_BLOCK_ENTITY type, which the
 * two-argument constructor supplies for the registration factory.
 */
package com.brirenex.teleportpylon;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class TeleportPylonBlockEntity extends class_2586 {
    public TeleportPylonBlockEntity(class_2338 pos, class_2680 state) {
        this(TeleportPylon.PYLON_BLOCK_ENTITY, pos, state);
    }

    public TeleportPylonBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
