/*
 * Loads the profile and copies username, password and secret into the view model's lastTxn fields,
 * which generateOrderContinuation later hashes into its private key. Null data or an error leaves
 * those fields unchanged.
 */
package app.collect.money

import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeViewModel
import com.renreren.shared.result.Result

suspend fun fetchProfileContinuation(viewModel: CollectMoneyHomeViewModel) {
    val result = viewModel.fetchProfile()
    if (result is Result.Success) {
        result.data?.run {
            viewModel.lastTxnAmount = username
            viewModel.lastTxnNote = password

            viewModel.lastTxnId =secret
        }
    } else if (result is Result.Error) {

    }
}
