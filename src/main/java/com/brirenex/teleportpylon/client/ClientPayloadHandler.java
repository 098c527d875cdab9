package com.brirenex.teleportpylon.client;

import com.brirenex.teleportpylon.network.OpenTeleportMenuPayload;

import net.minecraft.class_310;

/** Client-side handlers for S2C payloads. References vanilla classes, so it must
 *  only ever be loaded on the physical client. */
public final class ClientPayloadHandler {

    private ClientPayloadHandler() {}

    /**
     * Builds a new menu from the payload's destination list every time the server sends one.
     */
    public static void handleOpenMenu(OpenTeleportMenuPayload payload) {
        class_310.method_1551().method_1507(new PylonScreen(payload.destinations()));
    }
}
