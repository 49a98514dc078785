// Stand-in for the Chromium webkit boundary interface of one WebView's provider (a cast target only here).
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
