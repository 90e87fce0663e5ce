/*
 * Single shared function object that ignores its argument and returns null.
 */
package app.store2

public object ReturnNullFunction : (Any?) -> Any? {
    override fun invoke(
        value: Any?,
    ): Any? {
        return null
    }
}
