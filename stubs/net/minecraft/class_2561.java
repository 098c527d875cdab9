// Stand-in for Minecraft's Text (Yarn: text.Text): a literal, or a key looked up in the
// assets/<mod id>/lang/en_us.json files on the classpath (the key itself where none has it).
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.Loader;

public final class class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String literal;
    private final String key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public String getString() {
        return literal != null ? literal : language().getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> language() {
        if (LANGUAGE.isEmpty()) {
            try {
                for (String modId : Loader.modIds()) {
                    // Only the en_us file of each loader mod id is read, with later files
                    // overwriting earlier keys, and the first load is kept afterwards; Minecraft
                    // uses the selected language and its own vanilla keys as well.
                    for (URL url : Collections.list(class_2561.class.getClassLoader().getResources("assets/" + modId + "/lang/en_us.json"))) {
                        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            LANGUAGE.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return LANGUAGE;
    }
}
