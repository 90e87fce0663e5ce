package app.cms.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

/**
 * One row of the drop-down list: a card showing the entry (its toString()) that hands it to
 * onItemClick when tapped.
 */
@Composable
internal fun DropDownListItem(item: UIDropDown, onItemClick: (UIDropDown) -> Unit) {
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(id = R.dimen.margin_regular))
        .clickable { onItemClick(item) }) {
        Text(text = "$item")
    }
}
