package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.store.PickerEvent
import app.store.StoreInfoScreen
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R

/** The individual's store information; once saved, the uploads dashboard. */
class StoreInfoFragment : StoreInfoFragmentBase() {

    private val viewModel: StoreInfoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    StoreInfoScreen(viewModel) { event ->
                        if (event == PickerEvent.Confirm) findNavController().navigate(R.id.action_storeInfoFragment_to_uploadDashboardFragment)
                        else findNavController().navigateUp()
                    }
                }
            }
        }
}
