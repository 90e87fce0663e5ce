/*
 * Serves as a no-argument callback that does nothing and returns Unit.
 */
package app.intra.transfer

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
