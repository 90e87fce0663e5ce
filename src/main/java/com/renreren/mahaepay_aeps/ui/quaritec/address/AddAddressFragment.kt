/*
 * Shows the add-or-edit address form as a Compose screen inside a fragment. On view creation it
 * reads the optional address from the navigation arguments and copies it into a fragment-scoped
 * AddressViewModel. It then returns a ComposeView that renders AddressScreen in AppTheme and pops
 * the back stack when the screen reports it is done.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import address.ui.AddAddressBaseFragment
import address.ui.AddAddressFragmentArgs
import address.ui.AddressNavigation
import address.ui.AddressScreen
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressFragment : AddAddressBaseFragment() {
    private val viewModel by viewModels<AddressViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // addressData may be null; the safe call below then skips prefilling and the form starts
        // blank.
        val data = AddAddressFragmentArgs.fromBundle(requireArguments()).addressData
        // Only a fresh ViewModel is prefilled, so a rebuilt view keeps the user's edits.
        if (viewModel.addressId == 0 && viewModel.stateId.isEmpty()) data?.let {
            viewModel.stateField.setText(data.state)
            viewModel.nameField.setText(data.name)
            viewModel.addressField.setText(data.address)
            viewModel.cityField.setText(data.city)
            viewModel.pincodeField.setText(data.pincode)
            viewModel.emailField.setText(data.email)
            viewModel.phoneField.setText(data.phone)
            // Setting these ids makes the freshness check above false, so later view rebuilds skip
            // this block.
            viewModel.stateId = data.stateId
            viewModel.addressId = data.addressId
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    AddressScreen(onNavigation = {
                        when (it) {
                            is AddressNavigation.Done -> findNavController().navigateUp()
                            else -> Unit
                        }
                    })
                }
            }
        }
    }
}
