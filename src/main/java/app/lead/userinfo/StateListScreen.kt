package app.lead.userinfo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.FormField
import app.ui.MenuLabel
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.model.StateCityListData

/** The state sheet's list, as CityListScreen is the city sheet's: a pinned search field over the states. */
@OptIn(ExperimentalFoundationApi::class)
class StateListScreen(
    private val states: List<StateCityListData>,
    private val search: FormField,
    private val onQueryChanged: (String) -> Unit,
    private val onStateSelected: (StateCityListData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.stickyHeader {
            Box(modifier = Modifier.background(MaterialTheme.colors.background)) {
                ModifiedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(id = R.dimen.margin_regular)),
                    state = search,
                    label = stringResource(id = R.string.text_search),
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Text,
                    onValueChange = { onQueryChanged(it) }
                )
            }
        }
        listScope.items(states.size) { index ->
            val state = states[index]
            MenuLabel(
                text = state.name,
                onItemClick = {
                    onStateSelected(state)
                    search.setText("")
                }
            )
        }
    }
}
