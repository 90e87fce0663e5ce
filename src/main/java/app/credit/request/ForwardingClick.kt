/*
 * Wraps a callback so that invoking this object simply calls it.
 */
package app.credit.request

class ForwardingClick(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
