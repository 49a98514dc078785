// Stand-in for androidx.webkit's WebMessageCompat: a string (type 0) or array-buffer (type 1) message.
package app.webmessage;

public final class PostedMessage {
    public final int type;
    public final String data;
    public final byte[] arrayBuffer;

    public PostedMessage(String data) {
        this.type = 0;
        this.data = data;
        this.arrayBuffer = null;
    }

    public PostedMessage(byte[] arrayBuffer) {
        this.type = 1;
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
