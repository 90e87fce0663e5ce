/*
 * Turns each AddCreditAction from the add-credit screen into a navigation step or an activity
 * launch, always through the fragment it was built with. Because the class is itself a function
 * from AddCreditAction to Unit, an instance can be handed straight to the screen as its event
 * callback.
 */
package com.renreren.mahaepay_aeps.ui.addcredit

import addcredit.ActionAddCreditFragmentToIntraTransferFragment as ActionAddCreditToIntraTransfer
import addcredit.AddCreditAction
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.renreren.airpaysdk_simplifiedotp.RenrerenActivity
import com.renreren.mahaepay_aeps.R
import app.sdk.RenrerenConfig as PaymentSdkConfig

class AddCreditActionHandler(
    private val fragment: AddCreditFragment
) : (AddCreditAction) -> Unit {

    override fun invoke(action: AddCreditAction) {
        when (action) {
            is AddCreditAction.Reset -> {
                // Reset returns to the previous destination by popping the back stack.
                fragment.findNavController().popBackStack()
            }

            is AddCreditAction.InitiatePayment -> {
                // Launches the payment SDK activity with a newly constructed config object as its
                // only extra.
                fragment.startActivity(Intent(fragment.context, RenrerenActivity::class.java).apply {
                    putExtra(
                        "mode_renreren_configuration",
                        PaymentSdkConfig()
                    )
                })
            }

            is AddCreditAction.CashDepositOrTransfer -> {
                // The amount travels as a string argument named "amount"; null navigation options
                // leave in place whatever options the navigation action itself defines.
                val bundle = Bundle().apply { putString("amount", action.amount) }
                fragment.findNavController()
                    .navigate(
                        R.id.action_addCreditFragment_to_cashDepositFragment,
                        bundle,
                        null
                    )
            }

            is AddCreditAction.Cancel -> {
                fragment.findNavController()
                    .navigate(R.id.action_addCreditFragment_to_requestCreditFragment)
            }

            is AddCreditAction.IntraTransfer -> {
                val description = fragment.getString(R.string.text_request_from_network)
                // Uses the generated direction class, passing the amount, a localized request
                // description and null for its third argument.
                fragment.findNavController().navigate(
                    ActionAddCreditToIntraTransfer(
                        action.amount,
                        description,
                        null
                    )
                )
            }
        }
    }
}
