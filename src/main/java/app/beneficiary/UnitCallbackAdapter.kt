/*
 * Holds a no-argument callback and forwards each invoke to it, adding nothing else.
 */
package app.beneficiary

class UnitCallbackAdapter(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
