/*
 * Reusable callback that takes any argument, ignores it and always returns null.
 */
package app.balance.ui

private object EmptyCallback : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return null
    }

}
