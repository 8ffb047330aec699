/*
 * A WebView subclass whose only constructor passes the context straight to WebView.
 */
package app.widget;

import android.content.Context;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }
}
