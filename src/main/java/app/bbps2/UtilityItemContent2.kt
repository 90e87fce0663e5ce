package app.bbps2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps
import com.renreren.model.UtilityData

// ────────────────────────────────────────────────────────────────────────────────
//  UTILITY CATEGORY GRID
// ────────────────────────────────────────────────────────────────────────────────
fun UtilityItemContent2(
    utilities: List<UtilityData>,
    onSelected: (SelectedBbps) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val utility = utilities[index]
    val onItemClick = remember(onSelected) { { selected: SelectedBbps -> onSelected(selected) } }
    BbpsUtilityItem(utility, onItemClick)
}
