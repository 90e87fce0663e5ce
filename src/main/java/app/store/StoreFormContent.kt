/*
 * Lays out the shop-details part of the store form as one column. An underlined heading comes
 * first, then pickers for the type of establishment, state and city, placed among free-text fields
 * for shop name, address, district and PIN code. The text fields bind straight to input objects
 * held by viewModel, so typed values live there and not in this composable. The picker buttons
 * open no list themselves: each launches a coroutine in scope that sets cityState and expands the
 * shared bottom sheet, and the sheet's content is left to read that key.
 */
package app.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.ValidatedInput
import app.widget.IconLabelBorderedButton
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.text.style.TextDecoration

/**
 * The three picker buttons share one sheet. Each writes its key ("mcc", "state" or "city") into
 * cityState, then calls sheetState.bottomSheetState.expand().
 */
@Composable
fun StoreFormContent(
    formState: ValidatedInput,
    viewModel: StoreInfoViewModel,
    scope: CoroutineScope,
    cityState: MutableState<String>,
    sheetState: BottomSheetScaffoldState
) {
    // Children stack from the top and align to the start edge, so the order of calls below is the
    // order of fields on screen.
    Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // The copy keeps every other h3 setting and only adds the underline.
        Text(
            text = stringResource(R.string.text_shop_details),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_regular)),
            fontWeight = FontWeight.Bold,
            style = androidx.compose.material.MaterialTheme.typography.h3.copy(textDecoration = TextDecoration.Underline)
        )
        // Every control below gets this same regular margin on all four sides, read again from the
        // same dimension resource each time.
        val padding = dimensionResource(R.dimen.margin_regular)
        // Unlike the other pickers, this button binds to formState and not to a viewModel field,
        // so the caller decides what it shows and whether it counts as valid.
        IconLabelBorderedButton(
            formState,
            label = stringResource(R.string.text_select_type_of_establishment),
            padding = PaddingValues(
                padding,
                padding,
                padding,
                padding
            ),
            onClick = {
                scope.launch {
                    // The key is written before sheetState.bottomSheetState.expand(), in the same order the state and
                    // city buttons use.
                    cityState.value = "mcc"
                    // expand is a suspend call that runs the sheet animation, which is why it sits
                    // inside scope.launch and not directly in onClick.
                    sheetState.bottomSheetState.expand()
                }
            }
        )
        val padding1 = dimensionResource(R.dimen.margin_regular)
        // Shop name wraps to at most two lines, and the Next action moves focus on to the address.
        ModifiedTextField(
            input = viewModel.companyNameInput,
            label = stringResource(R.string.text_shop_name),
            padding = PaddingValues(padding1, padding1, padding1, padding1),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            maxLines = 2
        )
        val padding2 = dimensionResource(R.dimen.margin_regular)
        ModifiedTextField(
            input = viewModel.addressInput,
            label = stringResource(R.string.text_address_line1),
            padding = PaddingValues(padding2, padding2, padding2, padding2),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            maxLines = 2
        )
        val padding3 = dimensionResource(R.dimen.margin_regular)
        // Picker for the state, bound to viewModel.stateInput.
        IconLabelBorderedButton(
            viewModel.stateInput,
            label = stringResource(R.string.text_state),
            padding = PaddingValues(
                padding3,
                padding3,
                padding3,
                padding3
            ),
            onClick = {
                scope.launch {
                    // The state filter is cleared first, so the sheet opens on the full state list
                    // and not on whatever was searched last.
                    viewModel.filterStates("")
                    cityState.value = "state"
                    sheetState.bottomSheetState.expand()
                }
            }
        )
        val padding4 = dimensionResource(R.dimen.margin_regular)
        // Enabled only while viewModel.stateInput.isValid(), so no city can be picked until a
        // valid state is set. resetCityCoroutine clears the city filter, writes "city" and expands
        // the sheet, in that order.
        IconLabelBorderedButton(
            viewModel.cityInput,
            label = stringResource(R.string.text_city),
            padding = PaddingValues(
                padding4,
                padding4,
                padding4,
                padding4
            ),
            enabled = viewModel.stateInput.isValid(),
            onClick = {
                scope.launch { resetCityCoroutine(viewModel, cityState, sheetState) }
            }
        )
        val padding5 = dimensionResource(R.dimen.margin_regular)
        // District is typed by hand and is not chosen from a picker.
        ModifiedTextField(
            input = viewModel.districtInput,
            label = stringResource(R.string.text_district),
            padding = PaddingValues(padding5, padding5, padding5, padding5),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            maxLines = 2
        )
        val padding6 = dimensionResource(R.dimen.margin_regular)
        // This is the last field, so it uses Done instead of Next. KeyboardType.Number only picks
        // the keyboard shown and does not limit what can be entered.
        ModifiedTextField(
            input = viewModel.pinCodeInput,
            label = stringResource(R.string.text_pincode),
            padding = PaddingValues(padding6, padding6, padding6, padding6),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Number,
            singleLine = true
        )
    }
}
