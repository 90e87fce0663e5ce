/*
 * Hosts the add-bank step of gold registration. On creation it copies the customer details from
 * the navigation arguments into the view model, both as the mutable details object and as a
 * SUCCESS ui model, then builds a themed Compose screen. A bank-picker event hands the press to
 * the activity's back handling. A branch-picker event forwards the view model's current details to
 * the guardian destination under "data". The view model's addBankAccount and addUpi edit that same
 * details object in place, so the bundle carries whatever bank or UPI fields were set before the
 * event.
 */
package com.renreren.mahaepay_aeps.ui.gold.register.addBank

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.inject.gold.AddBankEvent
import app.inject.gold.GoldRegisterAddBankFragmentArgs
import app.inject.gold.GoldRegisterAddBankScreen
import app.inject.gold.GoldRegisterFragmentBase
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class GoldRegisterAddBankFragment : GoldRegisterFragmentBase() {
    private val viewModel: GoldRegisterAddBankViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = GoldRegisterAddBankFragmentArgs.fromBundle(requireArguments())

        args.data?.let {
            // This same object is later filled in by addBankAccount or addUpi and then sent on.
            viewModel.customerDetails = it
            viewModel.uiState.value =
                UiModel<Any>(Status.SUCCESS, false, data = it).apply {
                    isSuccessEnabled = true
                }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    GoldRegisterAddBankScreen { event ->
                        when (event) {
                            is AddBankEvent.BankPickerEvent -> {
                                // Does nothing when the fragment is not attached to an activity.
                                activity?.onBackPressed()
                            }

                            is AddBankEvent.BranchPickerEvent -> {
                                val navController = findNavController()
                                // Read at event time, so it includes any bank or UPI fields
                                // written earlier, or is null if no details arrived.
                                val customerDetails = viewModel.customerDetails
                                // Store the details under "data" as Parcelable or Serializable, whichever the type supports
                                val bundle = Bundle()
                                if (Parcelable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java)) {
                                    bundle.putParcelable("data", customerDetails)
                                } else if (Serializable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java)) {
                                    bundle.putSerializable("data", customerDetails as Serializable?)
                                }
                                navController.navigate(
                                    R.id.action_goldRegisterAddBankFragment_to_goldRegisterGuardianFragment,
                                    bundle,
                                    null
                                )
                            }

                        }
                    }
                }
            }
        }
    }
}
