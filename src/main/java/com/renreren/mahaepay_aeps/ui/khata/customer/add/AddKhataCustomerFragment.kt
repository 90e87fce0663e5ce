/*
 * Hosts the add-customer Compose screen and prefills the fragment's view model from the optional
 * cusData navigation argument before any content is set. SuccessNavigation goes to the customer
 * profile when the event's isEdit is true and to the khata dashboard otherwise. Dismiss pops the
 * back stack.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.add

import app.khata.customeradd.AddKhataCustomerFragmentArgs
import addcustomer.AddKhataCustomerFragmentBase
import app.khata.customeradd.AddKhataCustomerScreen
import app.khata.customeradd.KhataNavEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint
import app.theme.AppTheme

@AndroidEntryPoint
class AddKhataCustomerFragment : AddKhataCustomerFragmentBase() {

    /**
     * viewModels() scopes this view model to the fragment, so its form values outlive the view.
     * onCreateView then reapplies the arguments each time it runs.
     */
    private val viewModel: AddKhataCustomerViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Handle arguments
        val cusData = AddKhataCustomerFragmentArgs.fromBundle(requireArguments()).cusData
        // When cusData is null, every field keeps its empty default and isLoading stays false.
        if (cusData != null) {
            viewModel.apply {
                isLoading.value = true
                // Name and mobile go through the setters, with null mapped to "" by orEmpty. The
                // mobile value is trimmed, so " 9876 " is stored as "9876".
                setName(cusData.name.orEmpty())
                setMobile(cusData.mobile.orEmpty())
                // Email and uuid are assigned exactly as given, with no orEmpty. The uuid set here
                // is later copied into the payload by saveCustomer.
                emailInput.value = cusData.email
                // A null or empty image is skipped, which leaves the field at its initial "".
                if (!cusData.image.isNullOrEmpty()) {
                    imageInput.value = cusData.image
                }
                uuidInput.value = cusData.uuID
            }
        }

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                AddKhataCustomerScreen { event ->
                    when (event) {
                        is KhataNavEvent.SuccessNavigation -> {
                            // Only the event's isEdit flag decides which destination follows a
                            // successful save.
                            if (event.isEdit) {
                                Navigation.findNavController(composeView).navigate(R.id.action_addKhataCustomerFragment_to_customerProfileFragment)
                            } else {
                                Navigation.findNavController(composeView).navigate(R.id.action_addKhataCustomerFragment_to_khataDashboardFragment)
                            }
                        }
                        is KhataNavEvent.Dismiss -> Navigation.findNavController(composeView).popBackStack()
                    }
                }
            }
        }
        return composeView
    }
}
