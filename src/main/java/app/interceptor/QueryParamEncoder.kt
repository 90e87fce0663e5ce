package app.interceptor

import java.net.URLEncoder

/** Turns a map entry into a "key=value" query pair with the value URL-encoded. */
object QueryParamEncoder : (Map.Entry<String, String>) -> String {
    /**
     * Only the value is form-encoded; the key goes in as is. Example: key "q", value "a b&c" gives
     * "q=a+b%26c".
     */
    override fun invoke(it: Map.Entry<String, String>): String {
        return "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}"
    }
}
