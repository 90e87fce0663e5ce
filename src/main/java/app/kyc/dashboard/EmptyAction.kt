/*
 * A shared click action whose invoke returns Unit and does nothing.
 */
package app.kyc.dashboard

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
