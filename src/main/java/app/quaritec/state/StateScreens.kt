/*
 * Shows a searchable list of QuaritecState items and reports the user's choice through StateAction
 * callbacks. StateScreen observes the view model's uiState and shows StateListScreen once that
 * state carries data. Each search keystroke builds a new UiModel from viewModel.states and assigns
 * it back to uiState, which redraws the list with the result. StateListScreen pins a search field
 * above the rows, a row tap becomes StateAction.Select, and the top bar's back action sends
 * StateAction.Dismiss.
 */
package app.quaritec.state

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.address.state.StateViewModel
import com.renreren.model.QuaritecState
import com.renreren.shared.result.UiModel
import app.ui.FormField
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.ui.screenBackground
import app.widget.ModifiedTextField
import app.widget.TopAppBar

@Composable
internal fun StateScreen(
    viewModel: StateViewModel,
    onNavigation: (StateAction) -> Unit,
) {
    // The initial model, with loading false, is what the screen renders until uiState first emits.
    val uiModel by viewModel.uiState.rememberFlowWithLifecycle().collectAsState(initial = UiModel(loading = false))

    Scaffold(
        modifier = Modifier.fillMaxSize().screenBackground(),
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.text_select),
                onBack = { onNavigation(StateAction.Dismiss) },
            )
        },
    ) {
        LoaderOverlay(
            uiModel = uiModel,
            isLoading = uiModel.loading,
            content = {
                uiModel.data?.let { states ->
                    StateListScreen(
                        states,
                        onSearch = {
                            viewModel.uiState.value = (
                                if (it.isEmpty()) {
                                    // An empty query restores viewModel.states in its stored
                                    // order, without the comparator used for non-empty queries.
                                    UiModel<List<QuaritecState>>(loading = false, data = viewModel.states)
                                } else {
                                    // Matching is a case-insensitive substring test, so "ma"
                                    // matches "Maharashtra"; items whose state is null never
                                    // match. Results are re-sorted with QuaritecStateComparator.
                                    UiModel<List<QuaritecState>>(
                                        loading = false,
                                        data = viewModel.states
                                            .filter { item -> item.state?.lowercase()?.contains(it.lowercase()) == true }
                                            .sortedWith(QuaritecStateComparator<QuaritecState>())
                                    )
                                }
                                ).apply { successEnabled = true }
                        },
                        listener = { onNavigation(StateAction.Select(it)) },
                    )
                }
            },
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StateListScreen(
    list: List<QuaritecState>,
    onSearch: (String) -> Unit,
    listener: (QuaritecState) -> Unit,
) {
    // remember without keys keeps the same FormField, and so the typed text, as new filtered lists
    // recompose this screen.
    val searchField = remember {
        FormField(maxLength = 30)
    }
    val listModifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(id = R.dimen.margin_regular))
    LazyColumn(
        modifier = listModifier,
    ) {
        // As a sticky header, the search field stays pinned while rows scroll beneath it, on its
        // own primary-colour background.
        stickyHeader {
            Box(
                modifier = Modifier.background(MaterialTheme.colors.primary),
            ) {
                ModifiedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(id = R.dimen.margin_regular)),
                    state = searchField,
                    onValueChange = { onSearch(it) },
                    label = stringResource(id = R.string.text_search),
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Text,
                )
            }
        }
        // With a null key, rows are keyed by position, so after a filter the same slot may show a
        // different item.
        items(
            items = list,
            key = null
        ) {
            StateItemScreen(it, listener)
        }
    }
}

@Composable
private fun StateItemScreen(item: QuaritecState, listener: (QuaritecState) -> Unit) {
    // The whole card is the tap target, and it passes the item it displays to the listener.
    androidx.compose.material.Card(
        Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_regular))
            .clickable { listener(item) },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_regular)),
        ) {
            // An item whose state is null still renders an empty card that can be tapped.
            item.state?.let { Text(it, style = MaterialTheme.typography.body1) }
        }
    }
}
