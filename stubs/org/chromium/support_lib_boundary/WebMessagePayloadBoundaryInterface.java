// Stand-in for the Chromium webkit boundary interface of a message payload (type 0 string, 1 array buffer).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    byte[] getAsArrayBuffer();

    String getAsString();
}
