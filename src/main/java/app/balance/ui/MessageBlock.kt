/*
 * Lays out one home item in a full-width column, choosing the layout by subtype. A HomeItems group
 * shows its heading in bold 16sp text, a spacer, then its list through ItemRows with size 3, each
 * entry drawn as a UserHeader wired to onEvent. A TextBanners item shows its list in a
 * HorizontalPagerView.
 */
package app.balance.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource as dimen
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.domain.home.HomeItem
import app.ui.Spacer
import app.widget.HorizontalPagerView
import com.renreren.mahaepay_aeps.R

@Composable
fun MessageBlock(item: HomeItem, onEvent: (HomeEvent) -> Unit, changed: Int = 0) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The is-check smart-casts item, so heading and list can be read.
        if (item is HomeItem.HomeItemGroup.HomeItems) {
            val section = item
            Text(
                text = section.heading,
                modifier = Modifier.padding(
                    start = dimen(R.dimen.margin_medium),
                    top = dimen(R.dimen.margin_medium)
                ),
                style = TextStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal, fontSize = 16.sp)
            )
            Spacer(height = dimen(R.dimen.margin_extra_large))
            ItemRows(
                items = section.list,
                size = 3,
            ) { UserHeader(it, onEvent) }
        }

        // A separate if, not an else; an item matching neither check leaves the column empty.
        if (item is HomeItem.TextBanners) {
            HorizontalPagerView(item.list, onEvent)
        }
    }
}
