/*
 * Function object that passes each invoke straight to the wrapped callback.
 */
package app.dmt.transfer

class CallbackWrapperAction(private val callback: () -> Unit): () -> Unit {
    override fun invoke() { callback() }
}
