/*
 * Function object that runs the wrapped callback on each invoke.
 */
package app.dmt.transfer

class ForwardCallbackAction(private val callback: () -> Unit): () -> Unit {
    override fun invoke() { callback() }
}
