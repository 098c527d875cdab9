// Stand-in for Fabric API's ServerPlayNetworking: sends go through the registered codec to the
// client connected as that player; payloads from the client reach the registered receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static boolean hasReceiver(class_2960 id) {
        return RECEIVERS.containsKey(id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.transfer(PayloadTypeRegistry.playS2C(), payload);
        // Only the player the client is logged in as receives anything; for any other player, the
        // payload is encoded, decoded and dropped, whereas Fabric sends it on that player's own
        // connection.
        if (class_310.method_1551().player() == player) {
            ClientPlayNetworking.receive(received);
        }
    }

    /** A payload arriving from the client connected as player. */
    public static void receive(class_3222 player, class_8710 payload) {
        receive(player, payload, RECEIVERS.get(payload.method_56479().id()));
    }

    public static void clearReceivers() {
        RECEIVERS.clear();
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void receive(class_3222 player, class_8710 payload, PlayPayloadHandler<T> handler) {
        if (handler != null) {
            handler.receive((T) payload, () -> player);
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        class_3222 player();
    }
}
