// Stand-in for Minecraft's PacketByteBuf (Yarn: network.PacketByteBuf), over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class class_2540 {
    /**
     * Each instance owns a fresh growable unpooled buffer, whereas Minecraft's PacketByteBuf wraps
     * a buffer handed to it.
     */
    private final ByteBuf buf = Unpooled.buffer();

    public class_2540 method_52964(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void writeBytes(byte[] bytes) {
        buf.writeBytes(bytes);
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return bytes;
    }
}
