/*
 * Renders a two-stage search screen: the user types in a bank field and picks from a paged bank
 * list, then types in a branch field and picks from a paged branch list, after which the chosen
 * branch's IFSC and Continue and Cancel buttons appear. Two boolean states choose what shows:
 * bankSearchVisible swaps the bank list for the branch section, and branchSearchVisible swaps the
 * branch list for the IFSC summary. Both become true only when selectedAction emits, and focusing
 * the bank field sets both back to false through ClearStatesOnTrue. List rows come from
 * BankBranchDetails, which handles each click according to whether the item is a Bank or a Branch.
 */
package app.bank.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.paging.compose.LazyPagingItems
import app.interceptor.BankBranchAction
import app.ui.PagingList
import app.ui.ValidatedInput
import app.ui.Spacer as VerticalSpace
import app.widget.ModifiedTextField
import app.widget.Button as fiPrimaryButton
import app.widget.OutlinedButton as fiSecondaryButton
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Bank
import com.renreren.model.Branch
import kotlinx.coroutines.flow.Flow

@Composable
internal fun BankBranchContent(
    selectedAction: Flow<BankBranchAction>,
    lazyPagingItems: LazyPagingItems<Bank>,
    branchLazyPagingItems: LazyPagingItems<Branch>,
    onBankSelected: (Bank) -> Unit = {},
    onBranchSelected: (Branch) -> Unit = {},
    onBankNameChange: (String) -> Unit = {},
    onBranchNameChange: (String) -> Unit = {},
    onSubmit: () -> Unit = {},
    onDetailsSubmit: (Triple<String, String, String>) -> Unit = {},
    bankSearchVisible: MutableState<Boolean> = mutableStateOf(false),
    bankNameInput: ValidatedInput = remember { ValidatedInput() },
    branchNameInput: ValidatedInput = remember { ValidatedInput() },
) {
    // Kept with rememberSaveable, so the branch stage survives state restoration along with the
    // composable's saved state.
    var branchSearchVisible = rememberSaveable { mutableStateOf(false) }
    // Holds the IFSC of the last clicked branch. It is empty until a branch row is clicked, and it
    // is both shown in the summary and sent as the third element of the Triple.
    var ifscCode = rememberSaveable { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_medium))
        ) {

            var bankName = stringResource(id = R.string.text_bank_name)

            ModifiedTextField(
                input = bankNameInput,
                label = bankName,
                imeAction = ImeAction.Next,
                onValueChange = onBankNameChange,
                onFocusChange = remember(branchSearchVisible, bankSearchVisible) {
                    // Keyed on the two state objects rather than their values, so the same
                    // callback instance is kept while the values change. Gaining focus resets both
                    // stages, and losing focus does nothing.
                    ClearStatesOnTrue(
                        ownState = bankSearchVisible,
                        otherState = branchSearchVisible
                    )
                }
            )

            VerticalSpace(margin = dimensionResource(id = R.dimen.margin_regular))

            // A false bankSearchVisible means the bank stage. Clicking a bank fills the bank field
            // and clears the branch field, but it does not switch stages by itself, because the
            // switch waits for selectedAction to emit.
            if (bankSearchVisible.value.not()) {
                PagingList(lazyPagingItems = lazyPagingItems) { index ->
                    lazyPagingItems[index]?.let { bank ->
                        BankBranchDetails(
                            item = bank,
                            onBankClick = {
                                bankNameInput.text = it.bankName ?: ""
                                branchNameInput.text = ""
                                onBankSelected(it)
                            }
                        )
                    }
                }
            } else {

                val branchName = stringResource(id = R.string.text_branch_name)
                // The field is read-only while its list is hidden, which is the state after a
                // branch has been picked. Its focus sets branchSearchVisible directly, so focusing
                // the field reopens the list and leaving it closes the list.
                ModifiedTextField(
                    input = branchNameInput,
                    label = branchName,
                    imeAction = ImeAction.Done,
                    readOnly = !branchSearchVisible.value,
                    onValueChange = onBranchNameChange,
                    onFocusChange = { branchSearchVisible.value = it }
                )

                VerticalSpace(margin = dimensionResource(id = R.dimen.margin_regular))

                if (branchSearchVisible.value) {
                    // Clearing focus already makes the branch field's onFocusChange set
                    // branchSearchVisible to false. The explicit assignment after it keeps the
                    // list hidden in either case, and onBranchSelected runs last with the clicked
                    // row.
                    PagingList(lazyPagingItems = branchLazyPagingItems) { index ->
                        branchLazyPagingItems[index]?.let { branch ->
                            BankBranchDetails(
                                item = branch,
                                onBranchClick = {
                                    branchNameInput.text = it.branch ?: ""
                                    ifscCode.value = it.ifsc ?: ""
                                    focusManager.clearFocus()
                                    branchSearchVisible.value = false
                                    onBranchSelected(it)
                                }
                            )
                        }
                    }
                } else {
                    // Shows the label, a colon and the stored IFSC. When ifscCode is still empty,
                    // only the label and colon appear.
                    Text(
                        text = stringResource(id = R.string.text_ifsc_code) + ": " + ifscCode.value,
                        style = TextStyle(color = MaterialTheme.colors.primary)
                    )
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Cancel calls onSubmit. Continue passes the bank name, branch name and
                        // IFSC to onDetailsSubmit in that order, reading the field texts as they
                        // are at the moment of the click.
                        ContinueCancelButtons(
                            onCancel = { onSubmit() },
                            onContinue = {
                                onDetailsSubmit(
                                    Triple(
                                        bankNameInput.text,
                                        branchNameInput.text,
                                        ifscCode.value
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }

        // Keyed on the flow instance, so collection restarts only if a different flow is passed
        // in. Every emission, whatever the action, opens the branch stage with its list showing.
        LaunchedEffect(selectedAction) {
            selectedAction.collect {
                bankSearchVisible.value = true
                branchSearchVisible.value = true
            }
        }
    }
}


/**
 * Stacks a Continue button above a Cancel button of fixed width and height, with extra-large
 * spacing above and below and medium spacing between them. Each button only forwards its click.
 */
@Composable
internal fun ContinueCancelButtons(onCancel: () -> Unit, onContinue: () -> Unit) {
    VerticalSpace(margin = dimensionResource(id = R.dimen.margin_extra_large))
    fiPrimaryButton(text = stringResource(id = R.string.text_continue)) {
        onContinue()
    }
    VerticalSpace(margin = dimensionResource(id = R.dimen.margin_medium))
    fiSecondaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.button_height_regular)),
        text = stringResource(id = R.string.text_cancel),
        enabled = true
    ) {
        onCancel()
    }
    VerticalSpace(margin = dimensionResource(id = R.dimen.margin_extra_large))
}


// Hides the branch section and its list once the bank field gains focus
private class ClearStatesOnTrue(
    private val ownState: MutableState<Boolean>,
    private val otherState: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Receives the bank field's focus state. Setting both states to false brings back the bank
     * list in BankBranchContent.
     */
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            setState(otherState, false)
            ownState.value = false
        }
    }
}

/**
 * Plain assignment helper, which ClearStatesOnTrue uses for otherState.
 */
internal fun setState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Draws one clickable row for a list item, choosing both the rendering and the click handler by
 * the item's runtime type. A Bank shows its bank name, and a Branch shows its branch and centre,
 * with the centre in caption style. Null names show as empty text. Any other type renders an empty
 * row whose click does nothing.
 */
@Composable
internal fun BankBranchDetails(
    item: Any,
    onBankClick: (Bank) -> Unit = {},
    onBranchClick: (Branch) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.margin_regular),
                bottom = dimensionResource(id = R.dimen.margin_regular)
            )
            .wrapContentHeight()
            .clickable {
                when (item) {
                    is Bank -> onBankClick(item)
                    is Branch -> onBranchClick(item)
                }
            }
    ) {
        when (item) {
            is Bank -> {
                Text(text = item.bankName ?: "")
            }

            is Branch -> {
                Text(text = item.branch ?: "")
                VerticalSpace(margin = dimensionResource(id = R.dimen.margin_small))
                Text(text = item.centre ?: "", style = MaterialTheme.typography.caption)
            }
        }
    }
}
