/*
 * Shows the operator picker for a number passed in the fragment arguments. It writes that data
 * into its own view model before composing. Back moves up the back stack. Next wraps the event's
 * data in MobileCircleFragmentArgs and opens the circle picker, which has its own view model
 * instance.
 */
package com.renreren.mahaepay_aeps.ui.recharge.mobile.operator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint
import app.state2.HiltMobileOperatorFragment
import state2.MobileOperatorFragmentArgs
import app.state2.NavigationEvent
import app.state2.showOperatorSelection

@AndroidEntryPoint
class MobileOperatorFragment : HiltMobileOperatorFragment() {

    /**
     * The model is scoped to this fragment, so the circle picker opened from here does not share
     * it.
     */
    private val viewModel: MobileCircleOperatorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val args = MobileOperatorFragmentArgs.fromBundle(requireArguments())
        // The data is assigned before setContent, so the picker's first composition reads the
        // passed number data rather than the empty initial value.
        viewModel.phoneDthState.value = args.phoneDthData

        return ComposeView(requireContext()).apply {
            setContent {
                showOperatorSelection(viewModel) {
                    // The callback maps the picker's two events onto navigation, and only Next
                    // carries data onward.
                    when (it) {
                        is NavigationEvent.Back -> {
                            findNavController().navigateUp()
                        }

                        is NavigationEvent.Next -> {
                            // The circle is picked next for the number with the chosen operator.
                            findNavController().navigate(R.id.mobileCircleFragment, state2.MobileCircleFragmentArgs(it.data).toBundle())
                        }
                    }
                }
            }
        }
    }

}
