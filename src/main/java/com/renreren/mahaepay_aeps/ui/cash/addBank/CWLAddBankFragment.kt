/*
 * Hosts the add-bank Compose screen inside a fragment: onCreateView builds a ComposeView whose
 * content is AddBankScreen wrapped in AppTheme. The screen reports its outcome through a UiEvent
 * callback, and that callback decides where navigation goes next.
 */
package com.renreren.mahaepay_aeps.ui.cash.addBank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.addbank.AddBankFragmentBase
import app.addbank.AddBankScreen
import app.addbank.UiEvent
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CWLAddBankFragment: AddBankFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())

        view.setContent {
            AppTheme {
                AddBankScreen {
                    when(it){
                        is UiEvent.Confirmed -> {
                            // A confirmed add sends a back press to the activity, which returns to
                            // the screen that opened this one.
                            activity?.onBackPressed()
                        }
                        is UiEvent.Dismissed ->{
                            // A dismissal moves forward through the graph action to the cash
                            // withdrawal screen, using the controller found from the ComposeView.
                            val navController = view.findNavController()
                            navController.navigate(R.id.action_CWLAddBankFragment_to_cashWithdrawalFragment)

                        }
                    }
                }
            }
        }
        return view
    }
}
