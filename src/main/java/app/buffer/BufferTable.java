package app.buffer;

import j8.e_2;

import java.nio.ByteBuffer;

public abstract class BufferTable {

    public int vtableOffset;
    public ByteBuffer buffer;
    public int position;
    public int vtableLength;

    /**
     * Creates the shared e_2 instance on first construction; later tables reuse that one instance.
     */
    public BufferTable() {
        if (e_2.t == null) {
            e_2.t = new e_2();
        }
    }

    // Reads a short from the vtable, or 0 when the offset lies past its end.
    public final int getShortField(int i) {
        return i < this.vtableLength ? this.buffer.getShort(this.position + i) : 0;
    }

}
