package app.insurance2

/**
 * Defaults to an empty URL when no argument is supplied.
 */
data class InsuranceWebViewFragmentArgs(val webViewUrl: String = "") {
    companion object
}
