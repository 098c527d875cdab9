// Stand-in for Minecraft's PacketCodecs (Yarn: network.codec.PacketCodecs): strings as length +
// UTF-8, booleans as one byte, lists as size + elements.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class class_9135 {
    public static final class_9139<class_2540, String> field_48554 = class_9139.of(
            (buf, value) -> {
                byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                // The length goes as a plain int with no upper bound, where Minecraft writes a
                // VarInt and rejects over-long strings.
                buf.writeInt(bytes.length);
                buf.writeBytes(bytes);
            },
            buf -> new String(buf.readBytes(buf.readInt()), StandardCharsets.UTF_8));
    public static final class_9139<class_2540, Boolean> field_48547 = class_9139.of(class_2540::method_52964, class_2540::readBoolean);

    private class_9135() {
    }

    public static <B extends class_2540, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return codec -> class_9139.of(
                (buf, list) -> {
                    buf.writeInt(list.size());
                    list.forEach(value -> codec.encode(buf, value));
                },
                buf -> {
                    List<V> list = new ArrayList<>();
                    for (int i = buf.readInt(); i > 0; i--) {
                        list.add(codec.decode(buf));
                    }
                    return list;
                });
    }
}
