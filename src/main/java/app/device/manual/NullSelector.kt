/*
 * A function that ignores its argument and always returns null.
 */
package app.device.manual

object NullSelector : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? {
        return null
    }
}
