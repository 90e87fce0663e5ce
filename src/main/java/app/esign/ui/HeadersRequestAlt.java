package app.esign.ui;

import com.android.volley.d_2.a_2;
import com.android.volley.d_2.b_2;

import java.util.Map;

import tg.h_2;

public final class HeadersRequestAlt extends h_2 {
    public final Map headers;

    public HeadersRequestAlt(String url, b_2 listener, a_2 errorListener, Map headers) {
        super(url, listener, errorListener);
        this.headers = headers;
    }

    /**
     * Returns the map passed to the constructor as is, with no copy; null passes through.
     */
    @Override
    public final Map<String, String> s() {
        return this.headers;
    }
}
