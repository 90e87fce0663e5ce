package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.ProfileImage
import app.theme.ColorPalette
import com.renreren.mahaepay_aeps.R
import ui.InitialsAvatar

/** The khata customer's header: [header] on the primary colour, [card] under it, [height] in all. */
@Composable
fun HeaderWithCard(
    header: @Composable () -> Unit,
    card: @Composable () -> Unit,
    height: Dp,
    onBackClick: () -> Unit = {}
) {
    Column(Modifier.fillMaxWidth().height(height).background(MaterialTheme.colors.primary)
        .padding(dimensionResource(R.dimen.margin_medium))) {
        header()
        Box(Modifier.padding(top = dimensionResource(R.dimen.margin_medium))) { card() }
    }
}

/**
 * A list of paged [items] drawn by [content], with [floatingContent] at its bottom end; a failed
 * first page shows the reason instead of the list.
 */
@Composable
fun <T : Any> PagingLazyColumn(
    state: LazyListState,
    items: LazyPagingItems<T>,
    floatingContent: @Composable () -> Unit = {},
    onRefresh: () -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        val refresh = items.loadState.refresh
        if (refresh is LoadState.Error && items.itemCount == 0) {
            androidx.compose.material.Text(
                refresh.error.message.orEmpty(),
                Modifier.align(Alignment.Center).padding(dimensionResource(R.dimen.margin_medium))
            )
        } else {
            LazyColumn(Modifier.fillMaxSize(), state = state, content = content)
        }
        Box(Modifier.align(Alignment.BottomEnd).padding(dimensionResource(R.dimen.margin_medium))) {
            floatingContent()
        }
    }
}

/** The customer's photo when [isImage] ([data] is its address), else [data] as initials. */
@Composable
fun ProfileAvatar(size: Dp, isImage: Boolean, textStyle: TextStyle, data: String) {
    if (isImage) {
        ProfileImage(null, data, androidx.compose.ui.res.painterResource(R.drawable.ic_dp_upload), false) {}
    } else {
        InitialsAvatar(size, false, data)
    }
}

/** "You gave" for money given to the customer (CREDIT_GIVEN), "You got" for money received. */
fun getCreditTypeLabel(creditType: String?): String = when (creditType) {
    "CREDIT_GIVEN" -> "You gave"
    "CREDIT_RECEIVED" -> "You got"
    else -> ""
}

fun getCreditTypeIcon(creditType: String?): Int =
    if (creditType == "CREDIT_RECEIVED") R.drawable.ic_received else R.drawable.ic_due

fun getCreditTypeColor(creditType: String?): Color =
    if (creditType == "CREDIT_RECEIVED") ColorPalette.divider else ColorPalette.disabled
