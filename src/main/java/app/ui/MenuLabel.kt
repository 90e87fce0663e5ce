package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R

/**
 * One tappable row of a picker list (a state, a city, a bank). Callers name the text text, label
 * or title, and the action onClick, onItemClick or onSelect.
 */
@Composable
fun MenuLabel(
    text: String = "",
    onClick: () -> Unit = {},
    label: String? = null,
    title: String? = null,
    onItemClick: (() -> Unit)? = null,
    onSelect: (() -> Unit)? = null,
) {
    val action = onItemClick ?: onSelect ?: onClick
    Text(
        text = label ?: title ?: text,
        style = MaterialTheme.typography.body1,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = action)
            .padding(dimensionResource(R.dimen.margin_medium))
    )
}
