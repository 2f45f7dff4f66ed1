/*
 * Opens a GET connection to the given URL string and connects before wrapping it, so malformed
 * URLs and connection failures surface as IOException from fetch.
 */
package app.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {
    public static HttpConnectionResponse fetch(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpConnectionResponse(httpURLConnection);
    }
}
