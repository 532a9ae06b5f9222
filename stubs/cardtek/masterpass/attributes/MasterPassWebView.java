// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.attributes;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.function.Consumer;

/**
 * The web view in which the SDK shows the 3D and loan pages. It reports each page's start and
 * finish to its PageLoadListener, and each started URL to the SDK call that watches it.
 */
public class MasterPassWebView extends WebView {
    private PageLoadListener pageLoadListener;
    private Consumer<String> urlWatcher;

    public MasterPassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageStartLoad();
                }
                if (urlWatcher != null) {
                    urlWatcher.accept(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinishLoad();
                }
            }
        });
    }

    public void setPageLoadCallback(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    /** Used by the SDK's own calls: the watcher hears the URL of every page that starts. */
    public void setUrlWatcher(Consumer<String> urlWatcher) {
        this.urlWatcher = urlWatcher;
    }
}
