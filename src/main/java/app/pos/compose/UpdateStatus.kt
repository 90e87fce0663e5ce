package app.pos.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.Config

/**
 * The update gate's screen: the logo, then the maintenance notice for SYSTEM_MAINTENANCE, or the
 * configured message for an update the user must install.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showUpdateStatus(action: Config, message: String?) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.margin_regular)),
        verticalArrangement = Arrangement.Center
    ) {
        stickyHeader { StickyHeaderContent() }
        item {
            if (action == Config.SYSTEM_MAINTENANCE) MaintenanceContent() else TextItemContent(message.orEmpty())
        }
    }
}

/** The configured update message, centred under the logo. */
@Composable
fun LazyItemScope.showUpdateContent(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6.copy(color = MaterialTheme.colors.onSurface)
    )
}
