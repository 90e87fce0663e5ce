/*
 * Lists the two click events the add-beneficiary screen can report: add and cancel.
 */
package app.beneficiary

sealed class BeneficiaryAction {
    object AddClicked : BeneficiaryAction()
    object CancelClicked : BeneficiaryAction()
}
