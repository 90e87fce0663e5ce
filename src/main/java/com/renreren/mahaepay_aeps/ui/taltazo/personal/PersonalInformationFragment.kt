/*
 * Builds the personal information screen in a ComposeView: the navigation payload seeds the view
 * model, a loading model is posted, customer data and the state list load in two concurrent
 * coroutines, and PersonalInformationScreen gets a PersonalInformationStateHandler for its events.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import taltazo.personal.ui.PersonalInformationFragmentArgs
import taltazo.personal.ui.PersonalInformationFragmentBase
import taltazo.personal.ui.PersonalInformationScreen
import app.theme.AppTheme

class PersonalInformationFragment : PersonalInformationFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        val args: PersonalInformationFragmentArgs =
            PersonalInformationFragmentArgs.fromBundle(requireArguments())
        viewModel.run {
            mobileState.value = args.data.mobile
            // payload is lateinit, so it is set here before the launch below reads it.
            payload = args.data
            // trySend never suspends; the channel is conflated, so this loading model is replaced
            // if a newer one arrives before it is collected.
            eventChannel.trySend(UiModel(isShowLoading = true))
            viewModelScope.launch { loadCustomerData(payload) }
            viewModelScope.launch { loadStates() }
        }
        view.setContent {
            AppTheme.ThemedContent {
                PersonalInformationScreen(onNavigation = PersonalInformationStateHandler(this,view) )
            }
        }
        return view

    }

    val viewModel by viewModels<PersonalInformationViewModel>()
}
