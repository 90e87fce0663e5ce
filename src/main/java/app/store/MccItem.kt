package app.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.MccInfo

@Composable
fun MccItem(item: MccInfo, onClick: (MccInfo) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            onClick(item)
        }) {
        Text(
            item.mccDescription, modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
        )
        Divider()
    }
}
