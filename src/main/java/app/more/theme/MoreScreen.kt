package app.more.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.more.MoreViewModel
import com.renreren.model.Theme
import app.ui.UiModelContent as ScreenContainer
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.ui.screenInsets
import app.widget.AlertDialog
import app.widget.TopAppBar
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lays out one tappable row in which the whole column, including the spacers above and below, is
 * the click target. The optional parts are a second text line when description is non-null, the
 * trailing arrow, an indented divider and an extra spacer under the row.
 */
@Composable
fun moreItem(
    icon: Int,
    label: String,
    description: String? = null,
    showDivider: Boolean = false,
    showBottomSpace: Boolean = false,
    showArrow: Boolean = true,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
        VerticalSpacer()
        // The row pads top, start and bottom but not end, so the arrow, when shown, sits against
        // the end edge.
        Row(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.margin_regular),
                start = dimensionResource(R.dimen.margin_regular),
                bottom = dimensionResource(R.dimen.margin_regular)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes after size in the chain, so it is taken out of the icon's fixed box
            // and the drawn image is narrower than icon_size_regular by the two margins. With fill
            // = false the weight only caps the width and never stretches the icon.
            Image(
                painter = painterResource(icon),
                contentDescription = label,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.icon_size_regular))
                    .weight(0.1f, fill = false)
                    .padding(
                        start = dimensionResource(R.dimen.margin_regular),
                        end = dimensionResource(R.dimen.margin_regular)
                    )
            )
            // Weights split the row's width in proportion. With the arrow the total is 0.1 + 0.8 +
            // 0.05 = 0.95, so this column gets 0.8 / 0.95, about 84%. Without the arrow the total
            // is 0.9, and it gets about 89%. This column keeps fill, so it always takes its whole
            // share.
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .padding(
                        start = dimensionResource(R.dimen.margin_regular),
                        end = dimensionResource(R.dimen.margin_regular)
                    )
            ) {
                Text(text = label, style = MaterialTheme.typography.subtitle2)
                // A null description drops both the small spacer and the second line, leaving the
                // label alone, centred vertically against the icon.
                if (description != null) {
                    VerticalSpacer(dimensionResource(R.dimen.margin_extra_small))
                    Text(
                        text = description,
                        style = MaterialTheme.typography.overline.copy(fontSize = 10.sp)
                    )
                }
            }
            if (showArrow) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.weight(0.05f, fill = false)
                )
            }
        }
        VerticalSpacer()
        if (showDivider) {
            // The divider is indented from the start edge by the icon_size_extra_large_margin
            // dimension instead of spanning the full width.
            Divider(modifier = Modifier.padding(start = dimensionResource(R.dimen.icon_size_extra_large_margin)))
        }
        if (showBottomSpace) {
            VerticalSpacer()
        }
    }
}

/**
 * Hosts the list in a Scaffold whose top-bar back action sends MoreAction.DismissAction to the
 * caller. The same event handler is passed unchanged to the list.
 */
@Composable
fun moreScreen(
    viewModel: MoreViewModel = viewModel(),
    event: (MoreAction) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize().screenInsets(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_more),
                onBack = { event(MoreAction.DismissAction) }
            )
        }
    ) { padding ->
        ScreenContainer(modifier = Modifier.padding(padding), scrollable = false) {
            // The Scaffold's content padding is applied to the container above, which keeps the
            // list below the top bar.
            moreScreenList(viewModel, event)
        }
    }
}

@Composable
fun moreScreenList(viewModel: MoreViewModel, event: (MoreAction) -> Unit) {
    // The theme-dialog flag goes through rememberSaveable, so it is restored after activity
    // recreation, while the logout flag below uses plain remember and comes back as false. This
    // same MutableState object is handed to MoreEventCollector, which is how an event opens the
    // dialog.
    val showThemeDialog = rememberSaveable(init = FalseStateProvider)
    val showLogoutDialog = remember { mutableStateOf(false) }
    // Until the theme flow emits, the screen treats the theme as Theme.SYSTEM, and that is also
    // what the dialog marks as selected.
    val currentTheme by rememberFlowWithLifecycle(viewModel.theme).collectAsState(initial = Theme.SYSTEM)

    // Coroutines from this scope are cancelled when moreScreenList leaves the composition. The
    // logout button launches its work here.
    val coroutineScope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            LazyColumn {
                item {
                    moreList(currentTheme, viewModel)
                }
                item {
                    moreActions(event)
                }
            }

            // The year is read from the clock and formatted with Locale.US on every recomposition.
            // It is passed together with a fixed literal as the two format arguments of
            // text_copy_right.
            Text(
                text = stringResource(
                    R.string.text_copy_right,
                    SimpleDateFormat("yyyy", Locale.US).format(Date()),
                    "2.0.30"
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.margin_regular)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.overline.copy(fontSize = 10.sp)
            )
        }

        // Theme selection dialog
        if (showThemeDialog.value) {
            // This collection sits inside the if, so it starts each time the dialog opens and
            // stops when it closes. The list therefore starts empty on every opening until the
            // flow emits.
            val themes by rememberFlowWithLifecycle(viewModel.availableThemes).collectAsState(initial = emptyList())
            // Selecting a theme calls applyTheme first and then closes the dialog. Dismissing it
            // closes it without changing the theme.
            ThemeDialog(
                onDismissRequest = { showThemeDialog.value = false },
                onThemeSelected = { theme ->
                    viewModel.applyTheme(theme)
                    showThemeDialog.value = false
                },
                availableThemes = themes,
                selectedTheme = currentTheme,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Logout confirmation dialog
        if (showLogoutDialog.value) {
            // Only the OK button leads to logout. Dismissing the dialog or pressing Cancel just
            // clears the flag.
            AlertDialog(onDismissRequest = { showLogoutDialog.value = false }) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_large))
                ) {
                    Text(
                        text = stringResource(R.string.alert_logout),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
                        color = MaterialTheme.colors.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_regular)))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextButton(onClick = { showLogoutDialog.value = false }) {
                            Text(text = stringResource(android.R.string.cancel))
                        }
                        // OK hides the dialog at once and then runs clearSession in the screen's
                        // coroutine scope. The call is cancelled if this composable leaves the
                        // composition before it finishes.
                        TextButton(
                            onClick = {
                                showLogoutDialog.value = false
                                coroutineScope.launch {
                                    viewModel.clearSession()
                                }
                            }
                        ) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    }
                }
            }
        }
    }

    // loadDataReceiver events are collected for as long as this composable stays composed.
    // LaunchedEffect restarts collection only when the returned flow instance changes.
    val events = rememberFlowWithLifecycle(viewModel.loadDataReceiver)
    LaunchedEffect(events) {
        // Each MoreEvent.Success writes true into the saved theme flag declared above. That write
        // triggers the recomposition that shows ThemeDialog.
        events.collect(MoreEventCollector(showThemeDialog))
    }
}
