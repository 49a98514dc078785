// Stand-in for androidx.webkit's WebViewCompat.WebMessageListener.
package app.webmessage;

import android.net.Uri;
import android.webkit.WebView;

import app.webkit.ReplyProxy;

public interface PostedMessageListener {
    void onPostMessage(WebView view, PostedMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
