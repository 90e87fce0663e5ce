/*
 * A singleton one-argument function that ignores its argument and always returns null.
 */
package app.store2

object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
