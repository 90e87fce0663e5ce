/*
 * Adapts a callback that takes Unit into a no-argument function, so each call passes Unit to it.
 */
package app.intra.transfer

class IntraTransferBackAction(private val callback: (Unit) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(Unit)
    }
}
