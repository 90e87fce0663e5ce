/*
 * A do-nothing callback, with one shared instance to reuse.
 */
package app.tortenix.ui

class EmptyAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance: EmptyAction = EmptyAction()
    }
}
