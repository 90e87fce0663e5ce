/*
 * Shows the add-beneficiary Compose screen. It stores the credential data from the navigation
 * arguments in the view model and runs UpdateCredentialDataContinuation with that view model. It
 * then maps the screen's two navigation actions to ways of leaving the screen.
 */
package com.renreren.mahaepay_aeps.ui.dmt.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.beneficiary.AddBeneficiaryArgs
import app.beneficiary.AddBeneficiaryScreen
import app.beneficiary.BeneficiaryAction
import app.beneficiary.InjectableAddBeneficiaryFragment
import app.beneficiary.UpdateCredentialDataContinuation
import app.theme.AppTheme
import kotlinx.coroutines.launch

class AddBeneficiaryFragment : InjectableAddBeneficiaryFragment() {
    private val viewModel by viewModels<AddBeneficiaryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val args = AddBeneficiaryArgs.fromBundle(requireArguments())
        viewModel.dmtCredentialData = args.credentialData

        // This coroutine is scoped to the view model, not the view, so it keeps running when the
        // view is recreated and stops only when the view model is cleared; each onCreateView call
        // launches a new one.
        viewModel.viewModelScope.launch {
            UpdateCredentialDataContinuation(viewModel)(this)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    AddBeneficiaryScreen(
                        onNavigation = { action ->
                            when (action) {
                                // AddClicked leaves through the activity's back handling, which
                                // does nothing if the fragment is detached and activity is null;
                                // CancelClicked pops the nav back stack directly.
                                BeneficiaryAction.AddClicked -> {
                                    activity?.onBackPressed()
                                }

                                BeneficiaryAction.CancelClicked -> {
                                    Navigation.findNavController(this@apply)
                                        .popBackStack()
                                }

                            }
                        },
                    )
                }
            }
        }
    }
}
