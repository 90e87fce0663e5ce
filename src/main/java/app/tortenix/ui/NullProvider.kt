/*
 * A function that returns null for any input, with a shared instance.
 */
package app.tortenix.ui

class NullProvider : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        val instance: NullProvider = NullProvider()
    }
}
