/*
 * Shows the registration success screen inside the app theme, seeded from the navigation
 * arguments. When the arguments carry customer details, they are wrapped in a SUCCESS model and
 * written to the view model's state before the Compose view is built. A StateFlow hands new
 * collectors its latest value, so anything that collects it later sees that model. A dismiss event
 * pops back one destination.
 */
package com.renreren.mahaepay_aeps.ui.gold.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.gold.register2.GoldRegistrationSuccessArgs
import app.gold.register2.HiltGoldRegistrationSuccessFragment
import app.gold.register2.ScreenScaffold
import app.gold.register2.UiEvent
import app.theme.AppTheme
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

class GoldRegistrationSuccessFragment :
    HiltGoldRegistrationSuccessFragment() {
    private val viewModel: GoldRegistrationSuccessViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments.
        val args = GoldRegistrationSuccessArgs.fromBundle(requireArguments())

        // With no data, the view model keeps its initial model.
        args.data?.let { data ->
            viewModel.resultState.value = UiModel(Status.SUCCESS, false, data = data).apply {
                isSuccessEnabled = true
            }
        }

        return ComposeView(requireContext()).also { view ->
            view.setContent {
                AppTheme {
                    ScreenScaffold { event ->
                        when (event) {
                            UiEvent.Dismissed -> {
                                view.findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }
}
