/*
 * Supplies a do-nothing function object that QuantityChooserToggle uses as its default select
 * callback.
 */
package app.widget

object DefaultSelectAction : () -> Unit {
    override fun invoke() {
    }
}
