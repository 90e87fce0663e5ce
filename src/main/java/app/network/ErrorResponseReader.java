/*
 * Turns a failed HTTP response into a readable message: readErrorMessage checks the status class
 * and, when it is not 2xx or cannot be read, returns a header naming the URL and code followed by
 * the error body. The body is read line by line. close disconnects the wrapped connection, so the
 * message has to be read before close is called.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger2;

public final class ErrorResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public ErrorResponseReader(HttpURLConnection httpUrlConnection) {
        this.connection = httpUrlConnection;
    }

    public final String readErrorMessage() {
        boolean success;
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
            // Integer division keeps only the hundreds digit, so 204 gives 2 and counts as
            // success, while 304 gives 3 and does not.
            success = responseCode / 100 == 2;
        } catch (IOException e) {
            success = false;
        }
        if (!success) {

            try {
                String header = "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n";
                InputStream errorStream = connection.getErrorStream();
                // With no error body, the header alone is returned, still ending in a newline.
                if (errorStream == null) {
                    return header;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder errorBuilder = new StringBuilder();
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        errorBuilder.append(line).append('\n');
                    }
                } finally {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                return header + errorBuilder.toString();
            } catch (IOException e) {
                Logger2.warning("get error failed ", e);
                return e.getMessage();
            }

        }

        // Reached only when the status was 2xx.
        return null;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
