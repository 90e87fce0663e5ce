/*
 * Single shared function that ignores its argument and always returns null.
 */
package app.recharge

internal object NullResultHandler : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? = null
}
