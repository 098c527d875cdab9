// Stand-in for Minecraft's PersistentStateManager (Yarn: world.PersistentStateManager): loads
// <data dir>/<id>.dat when present and saves each dirty state there.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private static final class_7225.class_7874 LOOKUP = new class_7225.class_7874() {
    };
    private final Path dataDir;
    private final Map<String, class_18> states = new LinkedHashMap<>();

    public class_26(Path dataDir) {
        this.dataDir = dataDir;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, key -> {
            Path file = dataDir.resolve(id + ".dat");
            return Files.exists(file) ? type.deserializer().apply(class_2487.read(file), LOOKUP) : type.constructor().get();
        });
    }

    public void save() {
        states.forEach((id, state) -> {
            if (state.isDirty()) {
                try {
                    Files.createDirectories(dataDir);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                // The state's compound is written bare, whereas Minecraft nests it under a data
                // tag with a data version.
                state.method_75(new class_2487(), LOOKUP).write(dataDir.resolve(id + ".dat"));
                state.markSaved();
            }
        });
    }
}
