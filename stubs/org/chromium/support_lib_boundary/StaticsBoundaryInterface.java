// Stand-in for the Chromium webkit boundary interface of WebView's static methods (a cast target only here).
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
