/*
 * Shows the guardian step of gold registration. Customer details passed in the arguments are
 * stored on GoldRegisterGuardianViewModel and published as an already successful UiModel, and then
 * the relationship choices are loaded. When no details are passed, the ViewModel keeps its initial
 * non-loading state and no relationships are fetched.
 */
package com.renreren.mahaepay_aeps.ui.gold.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.gold.register2.GoldRegisterGuardianFragmentArgs
import app.gold.register2.HiltGoldRegisterGuardianFragment
import app.theme.AppTheme
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GoldRegisterGuardianFragment : HiltGoldRegisterGuardianFragment() {

    private val viewModel by viewModels<GoldRegisterGuardianViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val data = GoldRegisterGuardianFragmentArgs.fromBundle(requireArguments()).data
        if (data != null) {
            viewModel.customerDetails = data
            // The incoming data becomes the state's payload with successEnabled set, so the form
            // opens populated rather than waiting on a request.
            val model = UiModel<Any?>(status = Status.SUCCESS, loading = false, data = data)
            model.successEnabled = true
            viewModel.uiState.value = model
            viewModel.viewModelScope.launch { viewModel.loadRelationShips() }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    GoldRegisterFormContent(this@apply)
                }
            }
        }
    }
}
