package aadhaar.upload.ui

/**
 * This class reports selection of the Front side of the Aadhaar card.
 *
 * It wraps a lambda (callback function) that is triggered when the user clicks on the corresponding
 * button in the UI.
 *
 * Example usage:
 * ```
 * Button(onClick = SideSelectedAction { side -> ... })
 * ```
 */
internal class SideSelectedAction(
    private val onSideSelected: (AadhaarSide) -> Unit
) : () -> Unit {
    /**
     * Executes the selection logic when invoked.
     *
     * This method triggers the [onSideSelected] callback with [AadhaarSide.FrontSide].
     */
    override fun invoke() {
        // Always reports FrontSide, whatever button holds this action. The wrapped callback never
        // receives BackSide from this class.
        onSideSelected(AadhaarSide.FrontSide)
    }
}
