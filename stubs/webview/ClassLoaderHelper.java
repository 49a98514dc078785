// Stand-in for androidx.webkit's API 28 helper: the platform's WebView class loader.
package webview;

import android.webkit.WebView;

public final class ClassLoaderHelper {
    private ClassLoaderHelper() {}

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}
