/*
 * Hosts the credit ledger as a Compose-only fragment: onCreateView returns a new ComposeView whose
 * themed content is the ledger screen, given the fragment and that view. The view model is scoped
 * to the fragment through viewModels().
 */
package com.renreren.mahaepay_aeps.ui.ledger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.theme.AppTheme

class CreditLedgerFragment : BaseFragment() {

    val viewModel: CreditLedgerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    LedgerScreenContent(
                        fragment = this@CreditLedgerFragment,
                        view = this,
                    )
                }
            }
        }
    }
}
