/*
 * Wraps a BeneficiaryAction handler as a no-argument callback that always sends AddClicked.
 */
package app.beneficiary

class AddBeneficiaryClickAdapter(
    private val onAddClick: (BeneficiaryAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAddClick(BeneficiaryAction.AddClicked)
    }
}
