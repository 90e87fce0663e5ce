/*
 * Shows the circle picker for a number whose data arrives in the fragment arguments. Before
 * composing, onCreateView copies that data into the view model. When the picker reports a choice,
 * the fragment sends the updated data back to the plan picker.
 */
package com.renreren.mahaepay_aeps.ui.recharge.mobile.operator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint
import app.state2.HiltMobileCircleFragment
import state2.MobileCircleFragmentArgs
import app.state2.PhoneDthNavigation
import app.state2.showCircleSelection

@AndroidEntryPoint
class MobileCircleFragment : HiltMobileCircleFragment() {

    private val viewModel: MobileCircleOperatorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val args = MobileCircleFragmentArgs.fromBundle(requireArguments())
        // The data is set before setContent, so the first composition sees the passed data and not
        // the view model's empty initial value. It is reassigned each time the view is recreated.
        viewModel.phoneDthState.value = args.phoneDthData

        return ComposeView(requireContext()).apply {
            setContent {
                showCircleSelection(viewModel) {
                    // Idle is handled like back. Next uses popUpTo with inclusive, so if a plan
                    // picker entry is on the back stack, it is removed together with every screen
                    // above it before the new one is added.
                    when (it) {
                        is PhoneDthNavigation.Idle -> {
                            findNavController().navigateUp()
                        }

                        is PhoneDthNavigation.Next -> {
                            // The plan picker opens again for the number with the chosen circle.
                            findNavController().navigate(R.id.pickPlanFragment, bundleOf("data" to it.data),
                                navOptions { popUpTo(R.id.pickPlanFragment) { inclusive = true } })
                        }
                    }
                }
            }
        }
    }

}
