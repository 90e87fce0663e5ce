/*
 * Fragment that shows a retailer's balance transfer history in Compose. Each time its view is
 * created it copies the retailer from the navigation arguments into its fragment-scoped view
 * model, asks for a reload, and returns a ComposeView whose themed content renders the screen and
 * navigates through that same view.
 */
package com.renreren.mahaepay_aeps.ui.balance.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.theme.AppTheme.ThemedContent
import app.balance.transfer.BalanceTransferHistoryFragmentArgs
import app.balance.transfer.BaseBalanceTransferHistoryFragment

class BalanceTransferHistoryFragment : BaseBalanceTransferHistoryFragment() {

    val viewModel by viewModels<BalanceTransferHistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val safeArgs = BalanceTransferHistoryFragmentArgs.fromBundle(requireArguments())
        // Set before loadData, whose coroutine reads the retailer's profile id into the new filter
        // payload.
        viewModel.retailer.value = safeArgs.retailerData
        viewModel.loadData()
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    BalanceHistoryContent(fragment = this@BalanceTransferHistoryFragment, composeView = this)
                }
            }
        }
    }
}
