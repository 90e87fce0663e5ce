/*
 * Ignores its argument and always returns null for any provider.
 */
package app.insurance.recharge

object NullProviderCallback : Function1<Any?, Any?> {
    override fun invoke(provider: Any?): Any? {
        return null
    }
}
