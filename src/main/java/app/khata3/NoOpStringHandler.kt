/*
 * String callback that ignores its argument, for slots that need a handler.
 */
package app.khata3

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
        // No-op
    }
}
