/*
 * Hosts the gold KYC registration screen and routes its outcome. When the view is created it
 * copies the navigation arguments into a fragment-scoped view model and starts loading document
 * types. It then renders the Compose RegisterScreen. A submit event pops back to the previous
 * screen. A dismiss event moves on to the registration success screen, carrying the view model's
 * customer details.
 */
package com.renreren.mahaepay_aeps.ui.gold.register.kyc

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.sysatro.BaseFragment
import app.sysatro.SysaTroEvent
import app.sysatro.SysaTroRegisterFragmentArgs
import app.sysatro.RegisterScreen
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import java.io.Serializable
import kotlinx.coroutines.launch

class SysaTroRegisterFragment : BaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it and its coroutines outlive the
     * view's recreation.
     */
    private val viewModel: SysaTroRegisterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are copied into the view model on every view creation, so customerId and
        // customerName are set before any upload the screen can start.
        val args = SysaTroRegisterFragmentArgs.fromBundle(requireArguments())
        viewModel.customerId = args.extCustomerId
        viewModel.customerName = args.customerName
        // The "GOLD" argument has no effect, because the view model's documentType override always
        // requests gold types whatever it is given.
        viewModel.viewModelScope.launch {
            viewModel.fetchDocumentTypes("GOLD")
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    RegisterScreen(onNavigation = { event ->
                        when (event) {
                            is SysaTroEvent.SubmitEvent -> {
                                // On submit the screen pops back without passing any result.
                                findNavController().popBackStack()
                            }

                            is SysaTroEvent.DismissEvent -> {
                                // This may be null, since nothing shown assigns it; the null goes
                                // into the bundle as is.
                                val customerInfo = viewModel.customerDetails
                                val bundle = Bundle()
                                // Parcelable is checked before Serializable; if the class were
                                // neither, the bundle would carry no "data" entry at all.
                                if (Parcelable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java)) {
                                    bundle.putParcelable("data", customerInfo as Parcelable?)
                                } else if (Serializable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java)) {
                                    bundle.putSerializable("data", customerInfo as Serializable?)
                                }
                                findNavController().navigate(
                                    R.id.action_sysaTroRegisterFragment_to_goldRegistrationSuccessFragment,
                                    bundle
                                )
                            }
                        }
                    })
                }
            }
        }
    }
}
