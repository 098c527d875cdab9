// Stand-in for Minecraft's Direction (Yarn: util.math.Direction) and its Axis.
package net.minecraft;

public enum class_2350 {
    DOWN(0, -1, 0),
    field_11036(0, 1, 0),
    field_11043(0, 0, -1),
    field_11035(0, 0, 1),
    field_11039(-1, 0, 0),
    field_11034(1, 0, 0);

    private final int dx;
    private final int dy;
    private final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public class_2338 offset(class_2338 pos) {
        return pos.method_10069(dx, dy, dz);
    }

    public class_2350 opposite() {
        for (class_2350 direction : values()) {
            if (direction.dx == -dx && direction.dy == -dy && direction.dz == -dz) {
                return direction;
            }
        }
        throw new IllegalStateException();
    }

    public enum class_2351 {
        field_11048, Y, field_11051
    }
}
