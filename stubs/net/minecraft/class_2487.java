// Stand-in for Minecraft's NbtCompound (Yarn: nbt.NbtCompound): named strings, ints, UUIDs (four
// ints), lists and compounds, saved to a file by Java serialization.
package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520, Serializable {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_25927(String key, UUID value) {
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        values.put(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public class_2520 method_10566(String key, class_2520 value) {
        Object old = values.put(key, value);
        return old instanceof class_2520 element ? element : null;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public boolean method_25928(String key) {
        return values.get(key) instanceof int[] ints && ints.length == 4;
    }

    public UUID method_25926(String key) {
        int[] ints = (int[]) values.get(key);
        return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
    }

    /** The list under key, or an empty one when absent or when its elements are not of that type (10 compound, 9 list). */
    public class_2499 method_10554(String key, int type) {
        // The type is judged from the first element alone and anything not a compound counts as 9,
        // so asking for another type such as 8 for strings gives an empty list where Minecraft
        // would return the list.
        if (values.get(key) instanceof class_2499 list && (list.isEmpty() || (list.get(0) instanceof class_2487 ? 10 : 9) == type)) {
            return list;
        }
        return new class_2499();
    }

    public void write(Path file) {
        // Java object serialization, not Minecraft's compressed NBT format, so these files cannot
        // be read by the game or written by it.
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class_2487 read(Path file) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (class_2487) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
