/*
 * Groups three values into final fields: a raw item list, a list of ExtendedViewInfo entries, and
 * a weak reference to a WebView. The weak reference means that holding this object does not keep
 * the WebView from being garbage collected.
 */
package app.webview.bridge;

import viewinfo.ExtendedViewInfo;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class WebViewHandle {
    public final ArrayList items;
    public final List<ExtendedViewInfo> listeners;
    public final WeakReference<WebView> webViewRef;

    public WebViewHandle(ArrayList arrayList, List list, WeakReference weakReference) {
        this.items = arrayList;
        this.listeners = list;
        this.webViewRef = weakReference;
    }
}
