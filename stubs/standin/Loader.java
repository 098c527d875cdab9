// Stand-in for Fabric Loader (not the real loader): reads fabric.mod.json from the classpath and
// runs each mod's "main" entrypoints, then its "client" ones.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;

public final class Loader {
    private static Path gameDir = Path.of(".");
    private static final List<String> MOD_IDS = new ArrayList<>();

    private Loader() {
    }

    /** The game folder; mods' config files live in its config/ folder. */
    public static Path gameDir() {
        return gameDir;
    }

    public static List<String> modIds() {
        return MOD_IDS;
    }

    /** Starts the game as a new process would: no listeners, receivers or screen yet, then every mod's entrypoints. */
    public static void start(Path dir) throws Exception {
        gameDir = dir;
        MOD_IDS.clear();
        Event.clearAll();
        ServerPlayNetworking.clearReceivers();
        ClientPlayNetworking.clearReceivers();
        class_310.method_1551().method_1507(null);
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                MOD_IDS.add(mod.get("id").getAsString());
                mods.add(mod);
            }
        }
        for (JsonObject mod : mods) {
            for (JsonElement entry : entrypoints(mod, "main")) {
                ((ModInitializer) create(entry)).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (JsonElement entry : entrypoints(mod, "client")) {
                ((ClientModInitializer) create(entry)).onInitializeClient();
            }
        }
    }

    private static Iterable<JsonElement> entrypoints(JsonObject mod, String side) {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        return entrypoints != null && entrypoints.has(side) ? entrypoints.getAsJsonArray(side) : List.of();
    }

    private static Object create(JsonElement entry) throws Exception {
        return Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
    }
}
