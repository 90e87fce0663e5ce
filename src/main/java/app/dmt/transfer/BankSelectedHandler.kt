/*
 * Reacts to a bank picked from a dropdown by clearing the earlier transfer-mode input and selected
 * code, looking up the matching bank in the view model, and rebuilding the transfer-mode options
 * from that bank's modes.
 */
package app.dmt.transfer

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import app.ui.ValidatedInput as InputField
import app.interceptor.StringUtils.parseIntSafe

class BankSelectedHandler(
    private val dropDownState: InputField,
    private val selectedBankCode: MutableState<String>,
    private val viewModel: DmtTransferViewModel,
) : (UIDropDown) -> Unit {
    override fun invoke(bank: UIDropDown) {
        dropDownState.setText("")
        selectedBankCode.value = ""
        viewModel.selectedBank.value =
            viewModel.transferBanks?.single {
                it.maBankOnBoardingId.equals(
                    bank.key.parseIntSafe()
                )
            }
        // Each mode becomes an option keyed by its type id, and the list is empty when there is no
        // selected bank or no modes.
        viewModel.emptyDropDowns.value =
            viewModel.selectedBank.value?.transferMode?.map {
                UIDropDown(it.maBankTypeId.toString(), it.transactionType)
            } ?: emptyList<UIDropDown>()
    }
}
