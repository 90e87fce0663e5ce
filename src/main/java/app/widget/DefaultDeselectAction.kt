/*
 * Supplies a do-nothing function object that QuantityChooserToggle uses as its default deselect
 * callback.
 */
package app.widget

object DefaultDeselectAction : () -> Unit {
    override fun invoke() {
    }
}
