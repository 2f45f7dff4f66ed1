/*
 * Wraps an already connected HttpURLConnection; close disconnects it, and readErrorBody describes
 * a failed response. A 2xx status yields null; any other status yields text built from the URL,
 * the status code and each line of the error stream.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpConnectionResponse implements Closeable {
    public final HttpURLConnection connection;

    public HttpConnectionResponse(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }

    public final String readErrorBody() {
        HttpURLConnection httpURLConnection = this.connection;
        try {
            // Integer division groups codes by hundreds: 200 through 299 all give 2 and return
            // null. If reading the status throws, the method goes on to build the error text.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }
        try {
            // For a 404 the result is "Unable to fetch " plus the URL, ". Failed with 404", a
            // newline, then each error-body line followed by its own newline.
            StringBuilder message = new StringBuilder("Unable to fetch ");
            message.append(httpURLConnection.getURL());
            message.append(". Failed with ");
            message.append(httpURLConnection.getResponseCode());
            message.append("\n");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder body = new StringBuilder();
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    body.append(readLine);
                    body.append('\n');
                } catch (Throwable t) {
                    // The reader is closed before rethrowing, and a failing close is ignored so
                    // that the read error is what propagates.
                    try {
                        bufferedReader.close();
                    } catch (Exception ignored) {
                    }
                    throw t;
                }
            }
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            return message.append(body.toString()).toString();
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
    }
}
