/*
 * Shows a paged list of notifications under a titled top bar whose back action reports
 * ScreenState.Empty to the caller. NotificationsScreen hosts NotificationsPagedList, which
 * collects the view model's paging data and passes each loaded notification to NotificationItem
 * with a two-line limit. Each item keeps its own remembered expanded flag. Tapping the item
 * toggles that flag, which lifts the line limit, flips the chevron icon and animates the change in
 * height.
 */
package app.notification

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.items
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.notifications.NotificationsViewModel
import com.renreren.model.Notifications
import components.AttachmentPreviewWrapper
import app.ui.UiModelContent as ContentLayout
import app.ui.HorizontalSpacer
import app.ui.UIPaging
import app.ui.Spacer as VerticalSpacer
import app.widget.TopAppBar as AppTopBar

@Composable
fun NotificationsScreen(
    model: NotificationsViewModel = viewModel(),
    onNavigation: (ScreenState) -> Unit
) {

    // Keying remember on onNavigation keeps one NavigateBackAction across recompositions and makes
    // a new one only when the callback changes.
    Scaffold(topBar = {
        AppTopBar(
            stringResource(id = R.string.title_notifications),
            onNavigationClick = remember(onNavigation) { NavigateBackAction(onNavigation) }
        )
    }, content = { paddings ->
        ContentLayout(Modifier.padding(paddings)) {
            // The scaffold's inner paddings are applied around the list, so its content is not
            // laid out beneath the top bar.
            NotificationsPagedList(model)
        }
    })
}

@Composable
fun NotificationsPagedList(model: NotificationsViewModel) {
    // LazyPagingItems loads pages as the list scrolls and triggers recomposition when data
    // arrives.
    val notifications = model.notificationsState.collectAsLazyPagingItems()
    UIPaging(lazyPagingItems = notifications) {
        items(notifications) {
            // Slots whose item is not loaded yet are null and render nothing.
            it?.let { notification -> NotificationItem(notification, 2) }
        }
    }
}


@Composable
fun NotificationItem(item: Notifications, maxLines: Int) {
    // Both flags are remembered per item composition, so they reset to false if the item leaves
    // composition and comes back.
    var expanded by remember { mutableStateOf(false) }
    var selected by remember { mutableStateOf(false) }

    // animateContentSize is applied before clickable, so the height change after a tap is
    // animated. A null indication means the tap shows no ripple.
    Column(
        modifier = Modifier
            .padding(vertical = dimensionResource(id = R.dimen.margin_medium))
            .animateContentSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    expanded = !expanded
                    selected = !selected
                }
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.margin_regular))
        ) {
            // The text row takes 95% of the width, which leaves the rest for the chevron Box.
            Row(modifier = Modifier.fillMaxWidth(fraction = 0.95f)) {
                // The avatar shows the message's first character, so "Hello" gives "H". A null
                // message gives an empty string.
                AttachmentPreviewWrapper(
                    dimensionResource(id = R.dimen.icon_size_extra_large),
                    text = item.messageText?.take(1) ?: "",
                    textStyle = MaterialTheme.typography.body2
                )
                HorizontalSpacer(dimensionResource(id = R.dimen.margin_medium))
                Column {
                    Text(
                        text = item.addedon ?: "",
                        style = MaterialTheme.typography.caption,
                        color = MaterialTheme.colors.onBackground
                    )
                    VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
                    // When collapsed, a five-line message is cut to maxLines lines and
                    // hasVisualOverflow is true. When expanded, Int.MAX_VALUE lets it show in
                    // full. After each layout, selected is set from this overflow value, which
                    // replaces the value the tap set.
                    Text(
                        text = item.messageText ?: "",
                        maxLines = if (expanded) Int.MAX_VALUE else maxLines,
                        onTextLayout = { selected = it.hasVisualOverflow },
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }

            // ExpandLess is shown while the item is expanded and ExpandMore while it is collapsed.
            Box {
                Icon(
                    if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.icon_size_small))
                        .align(Alignment.Center),
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.margin_medium)),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
        }

        // The divider ends every item, and its top padding separates it from the content above.
        Divider(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_regular)))
    }

}
