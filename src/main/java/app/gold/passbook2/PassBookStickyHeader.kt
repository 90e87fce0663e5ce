/*
 * Draws a full-width, horizontally scrolling strip on the surface colour. It holds the passbook
 * filter item and the active filter bars, which PassBookRowContent builds inside the LazyRow's
 * content.
 */
package app.gold.passbook2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel

@Composable
fun LazyItemScope.PassBookStickyHeader(viewModel: GoldPassBookViewModel, scope: androidx.appcompat.app.AppCompatActivity) {
    // The same regular margin pads all four sides of the row's content.
    val paddingValues = PaddingValues(dimensionResource(id = R.dimen.margin_regular))
    
    // contentPadding insets the items inside the scrolling area, so the surface background still
    // reaches the strip's edges.
    LazyRow(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface).fillMaxWidth(),
        contentPadding = paddingValues,
        content = {
            PassBookRowContent(viewModel, scope)
        }
    )
}
