// Stand-in for Fabric API's ClientPlayNetworking: sends go through the registered codec to the
// server as the connected player; payloads from the server reach the registered receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static boolean hasReceiver(class_2960 id) {
        return RECEIVERS.containsKey(id);
    }

    public static void send(class_8710 payload) {
        // The server receiver runs before send returns, unlike Fabric, which writes the packet to
        // the connection.
        ServerPlayNetworking.receive(class_310.method_1551().player(), PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), payload));
    }

    /** A payload arriving from the server. */
    public static void receive(class_8710 payload) {
        receive(payload, RECEIVERS.get(payload.method_56479().id()));
    }

    public static void clearReceivers() {
        RECEIVERS.clear();
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void receive(class_8710 payload, PlayPayloadHandler<T> handler) {
        if (handler != null) {
            handler.receive((T) payload, () -> class_310.method_1551());
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        /**
         * Only client() is offered here; Fabric's Context also gives the player and a response
         * sender.
         */
        class_310 client();
    }
}
