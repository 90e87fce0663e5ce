/*
 * Accepts any value, ignores it and always returns null.
 */
package app.dmt.receipt

object ReceiptNoOpAction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
