/*
 * A function object with no arguments whose invoke does nothing.
 */
package app.ui

object NoOpAction2 : Function0<Unit> {
    override fun invoke() {

    }
}
