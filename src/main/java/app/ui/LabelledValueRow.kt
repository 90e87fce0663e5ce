package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * One line of a details list: [label] on the left, [value] on the right.
 */
@Composable
fun LabelledValueRow(
    label: String,
    value: String?,
    modifier: Modifier = Modifier,
    labelStyle: TextStyle = MaterialTheme.typography.body2,
    valueStyle: TextStyle = MaterialTheme.typography.subtitle2,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, style = labelStyle, modifier = Modifier.weight(1f))
        Text(text = value.orEmpty(), style = valueStyle, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
    }
}
