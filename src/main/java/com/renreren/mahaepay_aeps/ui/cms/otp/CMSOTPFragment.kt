/*
 * Hosts the CMS OTP entry screen as Compose content. It stores the order id from its arguments on
 * the view model, then renders OtpPinScreen with that view model and turns the screen's events
 * into navigation. A dismiss pops the back stack, and a receipt event opens the receipt
 * destination for the CMS module with that event's order id.
 */
package com.renreren.mahaepay_aeps.ui.cms.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import app.cms.details.CmsEvent
import app.otp.ActionCMSOTPFragmentToReceiptFragment
import app.otp.CMSOTPFragmentArgs
import app.otp.CmsOtpBaseFragment
import app.otp.OtpPinScreen
import app.theme.AppTheme

class CMSOTPFragment : CmsOtpBaseFragment() {
    private val viewModel: CMSOTViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the required, non-null "orderId" navigation argument
        viewModel.orderId = requireArguments().let { args ->
            args.classLoader = CMSOTPFragmentArgs::class.java.classLoader
            // A missing key fails here with IllegalArgumentException before any view is built, and
            // a key that is present but null fails just below.
            require(args.containsKey("orderId")) {
                "Required argument \"orderId\" is missing and does not have an android:defaultValue"
            }
            args.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    OtpPinScreen(viewModel) { event ->
                        when (event) {
                            is CmsEvent.Dismiss -> findNavController().popBackStack()
                            is CmsEvent.ReceiptEvent -> {
                                // The master id is fixed at 0 here, while the web view flow passes
                                // the event's masterId.
                                findNavController().navigate(
                                    ActionCMSOTPFragmentToReceiptFragment(event.orderId, TransactionModule.CMS, 0,
                                    ReceiptAction.NONE)
                                )
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
