/*
 * Passes items[2] to onSelect; throws IndexOutOfBoundsException unless items has at least three
 * entries.
 */
package app.ledger.ui

private class SelectThirdItem(
    private val onSelect: (String) -> Unit, private val items: List<String>
) : () -> Unit {

    override fun invoke() {
        onSelect(items[2])
    }
}
