package app.gold.home

/**
 * A named (String) -> Unit: wraps the submitted text in ReceiptNavigation before forwarding.
 */
class TextSubmitAdapter(
    private val capturedOverrideSlot: (GoldNavigation) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        capturedOverrideSlot(GoldNavigation.ReceiptNavigation(it))
    }
}
