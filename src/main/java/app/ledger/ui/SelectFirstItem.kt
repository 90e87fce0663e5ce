/*
 * Passes items[0] to onSelect; throws IndexOutOfBoundsException when items is empty.
 */
package app.ledger.ui

private class SelectFirstItem(
    private val onSelect: (String) -> Unit, private val items: List<String>
) : () -> Unit {

    override fun invoke() {
        onSelect(items[0])
    }
}
