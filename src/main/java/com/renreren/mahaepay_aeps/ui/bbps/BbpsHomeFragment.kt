/*
 * Shows the bill-payment home screen in Compose and maps its navigation actions to Navigation
 * component calls. NavigateUp pops the stack, and StartBillPayment opens the bill-payment step
 * with the chosen utility's cat and name. Other actions are ignored.
 */
package com.renreren.mahaepay_aeps.ui.bbps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.bbps2.BbpsHomeScreen
import billing.BbpsHomeToBillPaymentAction
import app.bbps2.HiltBbpsHomeFragment
import app.bbps2.NavigationAction
import app.theme.AppTheme

class BbpsHomeFragment : HiltBbpsHomeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This ComposeView is both the returned root and the view that findNavController searches
        // from, so navigation works only once it is attached to the fragment's host.
        val root = ComposeView(requireContext())
        root.setContent {
            AppTheme {
                BbpsHomeScreen {
                    when (it) {
                        is NavigationAction.NavigateUp -> {
                            root.findNavController().navigateUp()
                        }

                        is NavigationAction.StartBillPayment -> {
                            root.findNavController().navigate(
                                BbpsHomeToBillPaymentAction(
                                    it.utility.cat,
                                    it.utility.name
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
        return root
    }
}
