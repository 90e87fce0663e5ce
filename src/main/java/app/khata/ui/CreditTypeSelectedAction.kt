/*
 * Function object that closes a dialog by setting its flag to false, then passes the chosen credit
 * type to the callback.
 */
package app.khata.ui

import androidx.compose.runtime.MutableState
import com.renreren.shared.util.KhataCreditType

class CreditTypeSelectedAction(
    private val showDialog: MutableState<Boolean>,
    private val onCreditTypeSelected: (KhataCreditType) -> Unit
) : (KhataCreditType) -> Unit {
    override fun invoke(requestBody: KhataCreditType) {
        showDialog.value = false
        onCreditTypeSelected(requestBody)
    }
}
