/*
 * Hosts the Taltazo screen in Compose inside the app theme and turns its callbacks into
 * navigation. Empty pops the back stack, OtpEvent opens the OTP step, RechargeEvent opens the
 * recharge amount step with its data, and any other event is ignored.
 */
package com.renreren.mahaepay_aeps.ui.taltazo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import app.taltazo.ui.TaltazoEvent
import app.taltazo.ui.TaltazoScreen
import app.taltazo.ui.TaltazoToOtpAction
import app.taltazo.ui.TaltazoToRechargeAmountAction
import app.taltazo.ui.HiltTaltazoFragment
import app.theme.AppTheme

@AndroidEntryPoint
class TaltazoFragment : HiltTaltazoFragment() {
  /**
   * requireContext throws when the fragment is not attached, so the view can only be built while
   * it is attached.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = ComposeView(requireContext()).apply {
    setContent {
      AppTheme.ThemedContent {
        TaltazoScreen {
          // The nav controller is found from this ComposeView at each event. A null customerId
          // reaches the OTP step as 0.
          when (it) {
            is TaltazoEvent.Empty -> Navigation.findNavController(this).popBackStack()
            is TaltazoEvent.OtpEvent -> Navigation.findNavController(this)
              .navigate(
                TaltazoToOtpAction(
                  mobile = it.data,
                  customerId = it.customerId ?: 0,
                  userOperation = it.taltazoCustomerOperation
                )
              )

            is TaltazoEvent.RechargeEvent -> Navigation.findNavController(this).navigate(TaltazoToRechargeAmountAction(it.data))
            else -> {}
          }
        }
      }
    }
  }
}
