/*
 * A shared callback that ignores its argument and always returns null.
 */
package app.store2

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return null
    }
}
