/*
 * Back callback that does nothing when called and returns Unit.
 */
package app.quaritec.checkout

object OnBackDefault : () -> Unit {
    override fun invoke() {}
}
