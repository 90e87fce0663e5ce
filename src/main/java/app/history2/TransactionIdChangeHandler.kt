package app.history2

import app.ui.ValidatedInput

/** Hands each text typed into the sheet's transaction-id field on to [controller]. */
class TransactionIdChangeHandler(private val controller: ValidatedInput) : (String) -> Unit {
    override fun invoke(text: String) = controller.setText(text)
}
