/*
 * Wraps a callback as a function object that simply runs it when invoked.
 */
package app.history.screen

class InvokeCallbackAction(val callBack:() -> Unit): () -> Unit {
    override fun invoke() {
        callBack.invoke()
    }
}
