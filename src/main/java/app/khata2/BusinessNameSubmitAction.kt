/*
 * Click handler that submits the validated input's text as it reads at click time.
 */
package app.khata2

import app.ui.ValidatedInput

class BusinessNameSubmitAction(
    private val onSubmit: (String) -> Unit,
    private val nameState: ValidatedInput
) : () -> Unit {
    override fun invoke() {
        onSubmit(nameState.text)
    }
}
