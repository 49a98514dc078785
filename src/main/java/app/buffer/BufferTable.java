package app.buffer;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public abstract class BufferTable {

    public int vtableOffset;
    public ByteBuffer buffer;
    public int position;
    public int vtableLength;

    /**
     * Creates the shared Utf8 instance on first construction; later tables reuse that one instance.
     */
    public BufferTable() {
        Utf8.getDefault();
    }

    // Reads a short from the vtable, or 0 when the offset lies past its end.
    public final int getShortField(int i) {
        return i < this.vtableLength ? this.buffer.getShort(this.position + i) : 0;
    }

}
