package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.getStatusColor
import app.common.getStatusIcon

/** A row's leading status mark ("success", "failed", "pending"): the status icon in its colour. */
@Composable
fun StatusLabel(status: String, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = getStatusIcon(status)),
        contentDescription = status,
        tint = getStatusColor(status),
        modifier = modifier.padding(top = 8.dp, end = 8.dp).size(24.dp),
    )
}
