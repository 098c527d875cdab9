// Stand-in for Minecraft's block loot tables: reads data/<ns>/loot_table/blocks/<path>.json from
// the classpath and gives one stack for each item entry of each pool.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class LootTables {
    private LootTables() {
    }

    static List<class_1799> drops(class_2248 block) {
        class_2960 id = class_7923.field_41175.getId(block);
        List<class_1799> drops = new ArrayList<>();
        String path = "data/" + id.namespace() + "/loot_table/blocks/" + id.path() + ".json";
        try (InputStream in = LootTables.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return drops;
            }
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject item = entry.getAsJsonObject();
                    // Rolls, weights, conditions and functions are ignored here, and each item
                    // entry gives one item, whereas Minecraft rolls each pool and applies them;
                    // entries of other types add nothing.
                    if (item.get("type").getAsString().equals("minecraft:item")) {
                        drops.add(new class_1799(class_7923.field_41178.get(class_2960.method_60654(item.get("name").getAsString()))));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return drops;
    }
}
