package app.ui

/**
 * Maps any text to an empty string.
 */
internal object EmptyStringMapper : (String?) -> String {
    override fun invoke(p: String?): String {
        // The argument is ignored, so null input also gives an empty string.
        return ""
    }
}
