/*
 * Key function that ignores its argument and always returns null.
 */
package app.gold.passbook2

internal object NullKeyLambda : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        return null
    }
}
