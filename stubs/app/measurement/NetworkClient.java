// Stand-in for GA measurement's upload client, which handles the responses of its own requests.
package app.measurement;

import java.util.List;
import java.util.Map;

public interface NetworkClient {
    void handleResponse(String url, int status, Throwable throwable, byte[] body, Map<String, List<String>> headers);
}
