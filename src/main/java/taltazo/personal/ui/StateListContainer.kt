/*
 * Shows a scrolling list of states under a search field that stays pinned at the top while the
 * rows from statesState scroll beneath it. Each edit of the field is forwarded to onSearchChange;
 * any filtering happens wherever statesState is updated. Tapping a row stores that state's value
 * in the view model's loading field and then calls onStateClick.
 */
package taltazo.personal.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.FormField
import app.ui.MenuLabel
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import com.renreren.model.State as StateModel

/**
 * stickyHeader is an experimental foundation API, so this opt-in is needed for the composable to
 * compile.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StateListContainer(
    statesState: State<List<StateModel>>,
    searchState: FormField,
    onSearchChange: (String) -> Unit,
    onStateClick: () -> Unit,
    viewModel: PersonalInformationViewModel
): kotlin.Unit {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(1.0f)
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        stickyHeader {
            // The background keeps scrolled rows from showing through the pinned header.
            Box(modifier = Modifier.background(MaterialTheme.colors.background)) {
                ModifiedTextField(
                    modifier = Modifier.fillMaxWidth(
                        1.0f
                    ).padding(dimensionResource(R.dimen.margin_regular)),
                    value = searchState,
                    label = stringResource(R.string.text_search),
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Text,
                    onValueChange = { onSearchChange(it) }
                )
            }
        }
        // Rows are read from statesState.value, so a new list there recomposes the rows.
        items(statesState.value) { item ->
            MenuLabel(
                item.stateName,
                object : () -> Unit {
                    override fun invoke() {
                        // The value is written before onStateClick runs, so the click handler
                        // already sees the selected state.
                        viewModel.loading.value = item.stateValue
                        onStateClick.invoke()
                    }

                })
        }
    }
}
