/*
 * Shows the amount entry screen in a ComposeView. On creation it reads the parameters from the
 * navigation arguments, stores them in the view model and seeds uiState with them. It then renders
 * the screen in the app theme. A dismiss event goes back through the activity, and an OTP event
 * navigates to the OTP step with the order id it carries.
 */
package com.renreren.mahaepay_aeps.ui.cms.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.cms.details.CmsEvent
import app.cms.amount.CMSAmountFragmentArgs
import app.cms.amount.CMSAmountScreen
import app.cms.amount.ActionCMSAmountFragmentToCMSOTPFragment as ToCmsOtpDirections
import app.theme.AppTheme
import com.renreren.shared.result.UiModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CMSAmountFragment : Hilt_CMSAmountFragment() {


    private val viewModel : CMSAmountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        val args = CMSAmountFragmentArgs.fromBundle(requireArguments())
        // Set here before any use of the view model's payload, which throws while selectedParams
        // is null.
        viewModel.selectedParams = args.parameters
        viewModel.uiState.value = UiModel(isLoading = false, data = args.parameters)
        view.setContent {
            AppTheme {

                CMSAmountScreen(model = viewModel, onNavigation = { otpEvent->
                    if (otpEvent is CmsEvent.Dismiss){
                        activity?.onBackPressed()
                    }else if (otpEvent is CmsEvent.OtpEvent){
                        val action = ToCmsOtpDirections(orderId = otpEvent.data)
                        view.findNavController().navigate(action)
                    }

                })
            }
        }

        return view
    }
}
