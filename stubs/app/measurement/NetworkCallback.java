// Stand-in for GA measurement's network-response callback.
package app.measurement;

import java.util.List;
import java.util.Map;

public interface NetworkCallback {
    void onResponse(String url, int status, Throwable throwable, byte[] body, Map<String, List<String>> headers);
}
