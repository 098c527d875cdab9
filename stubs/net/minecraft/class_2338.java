// Stand-in for Minecraft's BlockPos (Yarn: util.math.BlockPos).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /** Three ints on the wire. */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.of(
            (buf, pos) -> {
                // Minecraft packs the whole position into a single long on the wire instead.
                buf.writeInt(pos.x);
                buf.writeInt(pos.y);
                buf.writeInt(pos.z);
            },
            buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10081(class_2338 offset) {
        return method_10069(offset.x, offset.y, offset.z);
    }

    public class_2338 method_10062() {
        return this;
    }
}
