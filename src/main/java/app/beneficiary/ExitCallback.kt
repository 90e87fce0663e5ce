/*
 * Wraps a lambda as a named () -> Unit that runs it when invoked.
 */
package app.beneficiary

class ExitCallback(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
