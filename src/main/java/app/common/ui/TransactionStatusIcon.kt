package app.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.getStatusColor
import app.common.getStatusIcon

/** The small tile at the start of a history row: the status colour with its icon. */
@Composable
fun TransactionStatusIcon(status: String?) {
    Box(
        Modifier.padding(8.dp).size(32.dp).background(getStatusColor(status), RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        Image(painterResource(getStatusIcon(status)), contentDescription = status, modifier = Modifier.padding(6.dp))
    }
}
