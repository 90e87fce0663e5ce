/*
 * Maps the registration screen's events to navigation. A cancel pops the current destination. A
 * finished registration reads the customer details held by the fragment's view model and sends
 * them to the add-bank destination in a bundle. The nav controller is looked up from the
 * ComposeView on every event, so the view must already sit inside a navigation host when an event
 * arrives.
 */
package com.renreren.mahaepay_aeps.ui.gold.register

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.gold.register2.GoldRegisterScreen
import app.gold.register2.RegisterEvent
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import java.io.Serializable

@Composable
fun GoldRegisterContent(
    composeView: ComposeView,
    fragment: GoldRegisterFragment
) {
    GoldRegisterScreen { event ->
        when (event) {
            is RegisterEvent.Cancelled -> {
                composeView.findNavController().popBackStack()
            }

            is RegisterEvent.Registered -> {
                val navController = composeView.findNavController()
                // Read when the event fires, so it is whatever the view model holds at that
                // moment, and it may be null.
                val customerDetails = fragment.viewModel.customerDetails
                // Store the details under "data" as Parcelable or Serializable, whichever the type supports
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java)) {
                    bundle.putParcelable("data", customerDetails)
                } else if (Serializable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java)) {
                    bundle.putSerializable("data", customerDetails as Serializable?)
                }
                navController.navigate(
                    R.id.action_goldRegisterFragment_to_goldRegisterAddBankFragment,
                    bundle,
                    null
                )
            }
        }
    }
}
