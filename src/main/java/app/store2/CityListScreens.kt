/*
 * Renders two searchable picker lists, one for cities and one for states, each driven by a UiModel
 * that carries data, a loading flag and an error. Each content composable puts a search field
 * above a body, and every text change goes to onSearch; the rows shown are whatever uiModel holds,
 * so any filtering has to come back as a new uiModel. The body shows rows when data is non-empty,
 * otherwise a spinner while loading, otherwise an error view with retry. Tapping a row hands that
 * item to the click callback.
 */
package app.store2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.FormField
import app.ui.ProgressSpinner as LoadingIndicator
import app.ui.showEmptyState
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Cities
import com.renreren.model.StateCityListData
import com.renreren.shared.result.UiModel

@Composable
fun CityItem(state: Cities?, onClick: (Cities) -> Unit) {
    // A null item draws nothing, so a null entry in the list takes no space and cannot be clicked.
    state?.let {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // it is the non-null value from let, so onClick never receives null.
                    onClick(it)
                }
        ) {
            Text(
                text = state.name,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
            )
            Divider()
        }
    }
}

@Composable
fun CityListContent(
    uiModel: UiModel<List<Cities>>,
    onRetry: () -> Unit = {},
    onSearch: (String) -> Unit,
    onCityClick: (Cities) -> Unit
) {
    // remember keeps this field state only across recompositions; StateListContent uses
    // rememberSaveable instead.
    val formState = remember { FormField(null, 0, 30, true) }
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .background(MaterialTheme.colors.background)
    ) {
        Column {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface, RectangleShape)
            ) {
                // with(formState) makes this the FormField, which is passed to the text field as
                // its value.
                with(formState) {
                    // The field does not filter anything itself; each change is only forwarded to
                    // onSearch.
                    ModifiedTextField(modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_regular)),
                        value = this,
                        label = stringResource(R.string.text_search),
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Text,
                        onValueChange = { onSearch(it) }
                    )
                }
            }

            uiModel.data.let { list ->
                when {
                    // Branch order matters: non-empty data wins over loading and error, so a
                    // reload that keeps old data still shows the old rows. With data null or
                    // empty, loading false and isErrorEnabled false, no branch matches and only
                    // the search box is drawn.
                    !list.isNullOrEmpty() -> {
                        //show list
                        LazyColumn {
                            // This reads uiModel.data again rather than list; both are the same
                            // value here.
                            items(uiModel.data.orEmpty()) { city ->
                                CityItem(city, onCityClick)
                            }
                        }
                    }
                    uiModel.loading -> LoadingIndicator()
                    // The error view's retry button calls back into the caller's onRetry, whose
                    // default does nothing.
                    uiModel.isErrorEnabled -> showEmptyState(
                        uiModel.error ?: "",
                        onRetry = { onRetry() }
                    )
                }
            }
        }
    }
}

@Composable
fun StateItem(state: StateCityListData?, onClick: (StateCityListData) -> Unit) {
    // Same pattern as CityItem: a null state draws nothing, and the click passes the non-null
    // value.
    state?.let {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClick(it)
                }
        ) {
            Text(
                text = state.name,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
            )
            Divider()
        }
    }
}


@Composable
fun StateListContent(
    uiModel: UiModel<List<StateCityListData>>,
    onRetry: () -> Unit = {},
    onSearch: (String) -> Unit,
    onClick: (StateCityListData) -> Unit
) {
    // The city screen uses remember, while this one uses rememberSaveable, so this search field's
    // state is also meant to be restored after recreation.
    val formState = rememberSaveable { FormField(null, 0, 30, true) }
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .background(MaterialTheme.colors.background)
    ) {
        Column {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface, RectangleShape)
            ) {
                with(formState) {
                    ModifiedTextField(modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_regular)),
                        value = this,
                        label = stringResource(R.string.text_search),
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Text,
                        onValueChange = { onSearch(it) }
                    )
                }
            }
            uiModel.data.let { list ->
                when {
                    // Same precedence as the city list: rows first, then spinner, then error view,
                    // and nothing else below the search box when none apply.
                    !list.isNullOrEmpty() -> {
                        //show list
                        LazyColumn {
                            items(uiModel.data.orEmpty()) { item ->
                                StateItem(item, onClick)
                            }
                        }
                    }
                    uiModel.loading -> LoadingIndicator()
                    uiModel.isErrorEnabled -> showEmptyState(
                        uiModel.error ?: "",
                        onRetry = { onRetry() }
                    )
                }
            }
        }
    }
}
