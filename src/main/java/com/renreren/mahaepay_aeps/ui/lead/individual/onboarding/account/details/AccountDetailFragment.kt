/*
 * Hosts the account detail form as Compose content and turns the screen's events into navigation:
 * an error goes back up the stack, and success moves on to the next onboarding destination.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import accountdetail.AccountDetailEvent
import accountdetail.AccountDetailFragmentBase
import accountdetail.AccountDetailScreen
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R

class AccountDetailFragment() : AccountDetailFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    AccountDetailScreen { event ->
                        when (event) {
                            is AccountDetailEvent.ErrorEvent -> {
                                // navigateUp() leaves this fragment and returns to whatever opened
                                // the form.
                                findNavController().navigateUp()
                            }

                            is AccountDetailEvent.SuccessEvent -> {
                                // The action must start from this fragment's destination in the
                                // navigation graph, or navigate throws IllegalArgumentException.
                                findNavController().navigate(R.id.action_accountDetailFragment_to_evveVikFragment)
                            }
                        }
                    }
                }
            }
        }
    }
}
