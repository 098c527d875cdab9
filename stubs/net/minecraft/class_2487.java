// Stand-in for Minecraft's NbtCompound (Yarn: nbt.NbtCompound): named strings, ints, UUIDs (four
// ints), lists and compounds, kept in a plain binary file of the stand-in's own.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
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

    /** The list under key, or an empty one when absent or when its elements are not of that type. */
    public class_2499 method_10554(String key, int type) {
        if (values.get(key) instanceof class_2499 list && (list.isEmpty() || typeOf(list.get(0)) == type)) {
            return list;
        }
        return new class_2499();
    }

    private static int typeOf(Object value) {
        return value instanceof String ? 8 : value instanceof Integer ? 3 : value instanceof int[] ? 11
                : value instanceof class_2499 ? 9 : 10;
    }

    public void write(Path file) {
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file))) {
            writeValue(out, this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class_2487 read(Path file) {
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            return (class_2487) readValue(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        out.writeByte(typeOf(value));
        if (value instanceof String string) {
            out.writeUTF(string);
        } else if (value instanceof Integer number) {
            out.writeInt(number);
        } else if (value instanceof int[] ints) {
            out.writeInt(ints.length);
            for (int i : ints) {
                out.writeInt(i);
            }
        } else if (value instanceof class_2499 list) {
            out.writeInt(list.size());
            for (class_2520 element : list) {
                writeValue(out, element);
            }
        } else {
            Map<String, Object> entries = ((class_2487) value).values;
            out.writeInt(entries.size());
            for (Map.Entry<String, Object> entry : entries.entrySet()) {
                out.writeUTF(entry.getKey());
                writeValue(out, entry.getValue());
            }
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        int type = in.readByte();
        switch (type) {
            case 8:
                return in.readUTF();
            case 3:
                return in.readInt();
            case 11: {
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.readInt();
                }
                return ints;
            }
            case 9: {
                class_2499 list = new class_2499();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add((class_2520) readValue(in));
                }
                return list;
            }
            default: {
                class_2487 compound = new class_2487();
                for (int i = in.readInt(); i > 0; i--) {
                    compound.values.put(in.readUTF(), readValue(in));
                }
                return compound;
            }
        }
    }
}
