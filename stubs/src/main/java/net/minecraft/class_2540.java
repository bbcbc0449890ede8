// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    /**
     * The buffer has a fixed size of 256 bytes, whereas Minecraft's buffer grows as needed.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(256);
    private int readerIndex;

    public class_2540 method_52941(float value) {
        buffer.putFloat(value);
        return this;
    }

    public float readFloat() {
        float value = buffer.getFloat(readerIndex);
        readerIndex += Float.BYTES;
        return value;
    }
}
