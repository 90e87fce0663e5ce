/*
 * Shows the DMT login screen inside a Compose view and acts on the screen's navigation events. A
 * dismiss event goes back through the host activity. A proceed event navigates to the dashboard
 * with the credential data and the beneficiary flag held by this fragment's view model. Those
 * values are set only by a successful login, so proceeding before one would read an uninitialized
 * property and throw.
 */
package com.renreren.mahaepay_aeps.ui.dmt.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.dmt.login.BaseDmtLoginFragment
import app.dmt.login.DMTLoginScreen
import app.dmt.login.DmtLoginToDashboardArgs
import app.dmt.login.TransferEvent
import app.theme.AppTheme

@AndroidEntryPoint
class DMTLoginFragment : BaseDmtLoginFragment() {

    /**
     * Scoped to this fragment, so the proceed branch reads whatever the last login left in this
     * instance.
     */
    private val viewModel by viewModels<DMTLoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    AppTheme {
                        DMTLoginScreen(
                            onNavigationEvent = { event ->
                                if (event is TransferEvent.DismissEvent) {
                                    activity?.onBackPressed()
                                } else if (event is TransferEvent.ProceedEvent) {
                                    // The NavController is looked up from the ComposeView's place
                                    // in the view hierarchy, so this needs the view to be attached
                                    // inside a navigation host.
                                    this@apply.findNavController()
                                        .navigate(
                                            DmtLoginToDashboardArgs(
                                                viewModel.dmtCommonData,
                                                viewModel.beneExists
                                            )
                                        )
                                }
                            }
                        )
                    }
                }
            }
    }
}
