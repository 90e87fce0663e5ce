/*
 * Passes items[1] to onSelect; throws IndexOutOfBoundsException unless items has at least two
 * entries.
 */
package app.ledger.ui

private class SelectSecondItem(
    private val onSelect: (String) -> Unit, private val items: List<String>
) : () -> Unit {

    override fun invoke() {
        onSelect(items[1])
    }
}
