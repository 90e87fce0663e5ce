/*
 * Ignores its argument and always returns null, whatever the input.
 */
package app.recharge.electricity

object NoOpMapper : (Any?) -> Any? {
    override fun invoke(provider: Any?): Any? = null
}
