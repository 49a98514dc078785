// Stand-in for androidx.webkit's JavaScriptReplyProxy: the support-library peer of a Chromium reply proxy.
package app.webkit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
