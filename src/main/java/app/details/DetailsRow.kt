package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Two label/value pairs side by side, each half of the width; the second pair is aligned by
 * [horizontalAlignment].
 */
@Composable
fun DetailsRow(
    firstLabel: String,
    firstValue: String,
    secondLabel: String,
    secondValue: String,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    Row(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = firstLabel, style = MaterialTheme.typography.body2)
            Text(text = firstValue, style = MaterialTheme.typography.button)
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = horizontalAlignment) {
            Text(text = secondLabel, style = MaterialTheme.typography.body2)
            Text(text = secondValue, style = MaterialTheme.typography.button)
        }
    }
}
