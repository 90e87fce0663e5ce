/*
 * Renders the account-details form inside a lazy list item: a heading, an account-type dropdown,
 * two account-number fields, an IFSC field with branch lookup, an optional branch line, a name
 * field and a submit button. Field values live on the viewModel, while visibility and enablement
 * come from MutableState holders owned by the caller. Editing the IFSC field clears formEnabled
 * and hands the code to branchFetchTask, and its trailing lambda launches LoadBranchListTask in
 * viewModelScope. Submit runs validateCoroutine, and it is enabled only when every check at the
 * button-state step passes.
 */
package accountdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import app.theme.AppTypography
import kotlinx.coroutines.launch
import app.ui.ValidatedInput as InputField
import app.ui.Spacer
import app.widget.DropDownField
import app.widget.TextFieldWithIcon as SearchableTextField
import app.widget.Button
import app.widget.TextFieldWithIcon
import app.interceptor.StringUtils.offerSafely

@Composable
fun LazyItemScope.AccountDetailFormItem(
    viewModel: AccountDetailViewModel,
    isSheetVisible: MutableState<Boolean>,
    verticalScrollState: InputField,
    formEnabled: MutableState<Boolean>,
    branchFetchTask: (String) -> Unit,
    isBranchDataSet: MutableState<String>,
    branchDetail: MutableState<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        Text(
            text = stringResource(R.string.text_account_details),
            fontWeight = FontWeight.Bold,
            style = AppTypography.typography.h3
        )

        Spacer()

        // A selection stores its key and value as a pair in bankNameState, and the submit check
        // reads the key from that pair.
        DropDownField(
            state = verticalScrollState,
            label = stringResource(R.string.text_account_type),
            items = viewModel.getAccountTypes(),
            padding = PaddingValues(
                vertical = dimensionResource(R.dimen.margin_regular)
            ),
            onSelect = { down ->
                viewModel.bankNameState.value = Pair(down.key, down.value)
            }
        )

        Spacer()

        // The no-op handler leaves all input tracking to fieldState.
        TextFieldWithIcon(
            fieldState = viewModel.ifscFormat,
            label = stringResource(R.string.text_account_no),
            imeAction = ImeAction.Next,
            singleLine = true,
            onValueChange = IgnoreAccountNoHandler
        )

        Spacer()

        TextFieldWithIcon(
            fieldState = viewModel.ifscValidator,
            label = stringResource(R.string.text_re_account_no),
            imeAction = ImeAction.Next,
            singleLine = true,
            onValueChange = IgnoreReAccountNoHandler
        )

        Spacer()

        // The remember keys make the change handler rebuild only when formEnabled or
        // branchFetchTask is replaced.
        SearchableTextField(
            fieldState = viewModel.accountNumberFormat,
            label = stringResource(R.string.text_ifsc_code),
            onValueChange = remember(formEnabled, branchFetchTask) {
                { ifsc: String ->
                    formEnabled.value = false
                    // formEnabled is cleared before the fetch, which hides the branch line and
                    // disables submit until the caller sets it back to true.
                    branchFetchTask(ifsc)
                }
            },
            onIconClick = {
                viewModel.eventChannel.offerSafely(AccountDetailViewModel.NavigationEvent.BackEvent)

            },
        ) { ifsc ->
            viewModel.viewModelScope.launch {
                // The search runs in viewModelScope, so it is not cancelled when this item leaves
                // composition.
                LoadBranchListTask(viewModel, ifsc)
            }
        }

        if (formEnabled.value) {
            // Both values are joined by a comma, so the values A and B display as "A,B".
            Text(
                text = "${isBranchDataSet.value},${branchDetail.value}",
                style = AppTypography.typography.h3
            )
        }
    }


    // The name field and submit button come after the Column, not inside it, so the enclosing
    // item's layout places them.
    Spacer()
    TextFieldWithIcon(
        fieldState = viewModel.nameFormat,
        label = stringResource(R.string.text_name),
        imeAction = ImeAction.Done,
        singleLine = true
    )

    Spacer()

    // This is recomputed on every recomposition, and any one invalid field or empty value disables
    // submit.
    val isButtonEnabled =
        viewModel.nameFormat.isValid() && viewModel.ifscFormat.isValid()
                && viewModel.accountNumberFormat.isValid() && viewModel.ifscValidator.isValid()
                && formEnabled.value
                && viewModel.bankNameState.value.first.isNotEmpty()
                && viewModel.accountNumberState.value.isNotEmpty()
                && viewModel.ifscState.value.isNotEmpty()

    Button(
        text = stringResource(R.string.text_submit),
        enabled = isButtonEnabled,
        loading = isSheetVisible,
        onClick = {
            viewModel.viewModelScope.launch {
                // Validation runs in viewModelScope, not in the composition.
                validateCoroutine(viewModel)
            }
        }
    )
}
