/*
 * Lays out the store onboarding form in a padded column as three cards, drawn by StoreFormContent,
 * StoreInfoContent and HoursSection, followed by a submit button. Every section reads and writes
 * the same StoreInfoViewModel. The button's enabled flag is recomputed from that model's inputs on
 * each recomposition. A click goes to OnSubmitClick, which either submits the form or looks up the
 * location depending on viewModel.isInitialized. changedFlags is passed to the button as its
 * loadingState.
 */
package app.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.widget.Button as PrimaryButton
import app.ui.Spacer as VerticalSpacer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.appcompat.app.AppCompatActivity

@Composable
fun StoreInfoFormItem(
    viewModel: StoreInfoViewModel,
    changedFlags: MutableState<Boolean>,
    scope: CoroutineScope,
    searchText: MutableState<String>,
    sheetState: BottomSheetScaffoldState,
    isEnabledState: AppCompatActivity
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
    ) {
        // rememberSaveable keeps one ValidatedInput across recompositions and saved-state
        // restores, and the factory lambda runs only when nothing is remembered yet.
        val searchState = rememberSaveable { DefaultStateFactory.create() }
        // This runs on every recomposition, so the field's text is reset each time to the second
        // element of mccState, keeping the two in step.
        searchState.setText(viewModel.mccState.value.second)
        Card(
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
            elevation = dimensionResource(R.dimen.elevation_regular)
        ) {
            // Only this first card gets the search state, scope, search text and sheet state; the
            // other cards take just the view model.
            StoreFormContent(searchState, viewModel, scope, searchText, sheetState)
        }
        VerticalSpacer()
        Card(
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
            elevation = dimensionResource(R.dimen.elevation_regular)
        ) {
            StoreInfoContent(viewModel)
        }
        VerticalSpacer()
        Card(
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
            elevation = dimensionResource(R.dimen.elevation_regular)
        ) {
            // Only the activity's supportFragmentManager is used here, and it is passed on to
            // HoursSection.
            HoursSection(viewModel, isEnabledState.supportFragmentManager)
        }
        VerticalSpacer()
        val buttonPadding = dimensionResource(R.dimen.margin_regular)
        // Submit stays disabled until every listed input is valid and a type of establishment is
        // chosen; GST is not checked here.
        PrimaryButton(
            text = stringResource(R.string.text_submit),
            contentPadding = PaddingValues(buttonPadding),
            enabled = viewModel.companyNameInput.isValid()
                    && viewModel.openingTimeInput.isValid()
                    && viewModel.closingTimeInput.isValid()
                    && viewModel.mccState.value.second.isNotEmpty()
                    && viewModel.addressInput.isValid()
                    && viewModel.stateInput.isValid()
                    && viewModel.districtInput.isValid()
                    && viewModel.cityInput.isValid()
                    && viewModel.pinCodeInput.isValid(),
            loadingState = changedFlags,
            onClick = OnSubmitClick(viewModel)
        )
    }
}
