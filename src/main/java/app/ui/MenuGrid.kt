package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu

/**
 * A grid of choices (icon over name), [columns] to a row; the chosen one is outlined and a click
 * hands its type to the callback. Callers name the list menus/menuList/linkList/menuItems, the
 * chosen type selectedId/selectedItem/selectedLink and the callback
 * onSelectedId/selectedCallback/onSelect/onMenuClick.
 */
@Composable
fun <T> MenuGrid(
    menus: List<RenrerenMenu<T>> = emptyList(),
    selectedId: T? = null,
    onSelectedId: (T) -> Unit = {},
    modifier: Modifier? = null,
    columns: Int = 3,
    menuList: List<RenrerenMenu<T>> = menus,
    linkList: List<RenrerenMenu<T>> = menuList,
    menuItems: List<RenrerenMenu<T>> = linkList,
    selectedItem: T? = selectedId,
    selectedLink: T? = selectedItem,
    selectedCallback: (T) -> Unit = onSelectedId,
    onSelect: (T) -> Unit = selectedCallback,
    onMenuClick: (T) -> Unit = onSelect,
) {
    val margin = dimensionResource(R.dimen.margin_small)
    Column((modifier ?: Modifier).fillMaxWidth()) {
        for (row in menuItems.chunked(columns)) {
            Row(Modifier.fillMaxWidth()) {
                for (menu in row) {
                    val chosen = menu.type == selectedLink
                    Card(
                        modifier = Modifier.weight(1f).padding(margin).clickable { onMenuClick(menu.type) },
                        border = BorderStroke(if (chosen) 2.dp else 1.dp,
                            if (chosen) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
                    ) {
                        Column(Modifier.padding(margin), horizontalAlignment = Alignment.CenterHorizontally) {
                            Image(painterResource(menu.icon), contentDescription = null, modifier = Modifier.size(32.dp))
                            Text(menu.name, textAlign = TextAlign.Center, style = MaterialTheme.typography.body2)
                        }
                    }
                }
                // a short last row keeps the column widths of the full rows
                repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
