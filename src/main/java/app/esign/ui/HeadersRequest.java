/*
 * Volley string request that sends a caller-supplied header map instead of the default headers;
 * the three-argument super constructor makes it a GET request.
 */
package app.esign.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class HeadersRequest extends StringRequest {
    public final Map headers;

    public HeadersRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, Map headers) {
        super(url, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // Volley reads the headers when it sends the request, so this returns the stored map as it
        // is at that point.
        return this.headers;
    }
}
