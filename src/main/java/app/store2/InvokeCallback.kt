/*
 * Zero-argument action that simply runs the wrapped callback when invoked.
 */
package app.store2

internal class InvokeCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
