// Stand-in for androidx.webkit's WebMessageCompat: a string (type 0) or array-buffer (type 1) message and its ports.
package app.webmessage;

import app.ports.SharedAdapter;

public final class PostedMessage {
    public final int type;
    public final String data;
    public final byte[] arrayBuffer;
    public final SharedAdapter[] ports;

    public PostedMessage(String data, SharedAdapter[] ports) {
        this.type = 0;
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public PostedMessage(byte[] arrayBuffer, SharedAdapter[] ports) {
        this.type = 1;
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
