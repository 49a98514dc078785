// Stand-in for the Chromium webkit boundary interface of the WebView provider factory.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();
}
