package app.dmt.beneficiary

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

/**
 * State of the dashboard's search field: the typed [query], whether the field is [expanded], whether
 * a search is running ([enabled] while the query is handed on) and whether the list is to be
 * [refreshing].
 */
class SearchFilterState {
    var query by mutableStateOf(TextFieldValue(""))
    var enabled by mutableStateOf(false)
    val expanded = mutableStateOf(false)
    val refreshing = mutableStateOf(false)
}
