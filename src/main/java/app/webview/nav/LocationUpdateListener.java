package app.webview.nav;

/**
 * Injector that the WebViewFragment base casts its generated component to on attach;
 * the screen has no members to inject.
 */
public interface LocationUpdateListener {
}
