/*
 * Shared function object that discards any argument and always yields null.
 */
package app.store2

public object ReturnNullLambda : (Any?) -> Any? {
    override fun invoke(
        value: Any?,
    ): Any? {
        return null
    }
}
