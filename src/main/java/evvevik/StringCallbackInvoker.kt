/*
 * Binds a fixed string to a handler as a no-argument callback.
 */
package evvevik

class StringCallbackInvoker(
    private val handler: (String) -> Unit,
    private val data: String,
) : () -> Unit {
    override fun invoke() {
        handler(data)
    }
}
