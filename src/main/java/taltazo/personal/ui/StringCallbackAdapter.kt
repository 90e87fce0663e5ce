/*
 * Forwards each string unchanged to the wrapped callback.
 */
package taltazo.personal.ui

class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(data: String) {
        callback(data)
    }
}
