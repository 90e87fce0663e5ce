/*
 * Shows the loaded utilities in a two-column grid and passes each tap to onSelected.
 */
package app.bbps2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps
import com.renreren.model.UtilityData
import com.renreren.shared.result.UiModel

@Composable
fun UtilityGridContent(
    uiState: UiModel<Any>,
    onSelected: (SelectedBbps) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier.fillMaxSize()
    ) {
        when {
            // Only a success state whose data is a list adds items; a loading or error state, or
            // data of another kind, leaves the grid empty.
            uiState.isSuccessEnabled && uiState.data is List<*> -> {
                val utilities = uiState.data as List<UtilityData>
                // NoItemKeyLambda returns null for every index, so all items share one null
                // content type. Each cell is drawn by UtilityItemContent2 from its index.
                items(
                    count = utilities.size,
                    contentType = IndexedItemKeyMapper(
                        NoItemKeyLambda,
                        utilities
                    ), itemContent = UtilityItemContent2(utilities, onSelected)
                )
            }
        }
    }
}
