// Stand-in for the ads SDK's request-report part that writes itself as JSON.
package app.report;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeParams(JsonWriter writer) throws IOException;
}
