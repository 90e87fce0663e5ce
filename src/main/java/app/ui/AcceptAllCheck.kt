package app.ui

/**
 * Accepts every input by always returning true.
 */
internal object AcceptAllCheck : (String, Float, Float) -> Boolean, java.io.Serializable {

    override fun invoke(p1: String, p2: Float, p3: Float): Boolean {
        // All three arguments are ignored, so the result never depends on input.
        return true
    }
}
