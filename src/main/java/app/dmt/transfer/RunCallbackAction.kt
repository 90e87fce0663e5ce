/*
 * Function object that runs the wrapped callback on each invoke.
 */
package app.dmt.transfer

class RunCallbackAction(private val callback: () -> Unit): () -> Unit {
    override fun invoke() { callback() }
}
