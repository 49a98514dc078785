// Stand-in for FlatBuffers' Utf8 default instance: the shared instance BufferTable creates once.
package j8;

public final class e_2 {
    public static e_2 t;
}
