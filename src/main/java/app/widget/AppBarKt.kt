/*
 * Builds the app's bar composables on top of Material. TitleText and TopAppBar wrap Material's
 * TopAppBar and take their elevation from a dimension resource. BottomAppBar draws its own bar
 * through AppBarSurface, which puts a fixed-height Row inside a Surface. Both TopAppBar and
 * BottomAppBar take their default background from appBarColor.
 */
package app.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import app.ui.Divider as LineDivider

/**
 * Kept as a Float and turned into dp only in AppBarSurface, so the Row is 56.dp tall.
 */
private const val AppBarHeight = 56f

/**
 * Draws a left-aligned h6 title with no navigation icon or actions, and uses the theme surface
 * colour rather than appBarColor.
 */
@Composable
fun TitleText(
    text: String = "",
    boxColor: Color = MaterialTheme.colors.surface,
) {
    androidx.compose.material.TopAppBar(
        title = {
            Text(text = text, textAlign = TextAlign.Start, style = MaterialTheme.typography.h6)
        },
        backgroundColor = boxColor,
        elevation = dimensionResource(R.dimen.elevation_regular)
    )
}

/**
 * showBackButton defaults to showNavigationIcon, so setting either one to false hides the icon. If
 * a caller passes only onNavBack, onNavigate resolves to that callback and the default onBackClick
 * is skipped.
 */
@Composable
fun TopAppBar(
    title: String = "",
    icon: ImageVector = Icons.Filled.ArrowBack,
    showNavigationIcon: Boolean = true,
    addTopSpacer: Boolean = false,
    backgroundColor: Color = appBarColor(),
    actions: @Composable RowScope.() -> Unit = {},
    text: String? = null,
    showBackButton: Boolean = showNavigationIcon,
    onBack: (() -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null,
    onNavBack: (() -> Unit)? = null,
    onBackNavigation: (() -> Unit)? = null,
    onBackAction: (() -> Unit)? = null,
    onNavigation: (() -> Unit)? = null,
    onBackClick: () -> Unit = {}
) {
    // Callers name the title `text` and the back action in several ways; the first one given wins.
    val onNavigate = onBack ?: onNavigationClick ?: onNavBack ?: onBackNavigation ?: onBackAction ?: onNavigation ?: onBackClick
    // Only a null text falls back to title, so an empty text still replaces title. fillMaxSize
    // plus wrapContentWidth centres the title in the slot that Material leaves between the icon
    // and the actions.
    androidx.compose.material.TopAppBar(
        title = {
            Text(
                text = text ?: title,
                modifier = Modifier.fillMaxSize().wrapContentWidth(Alignment.CenterHorizontally),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        },
        navigationIcon = {
            if (showNavigationIcon && showBackButton) {
                // onNavigate is resolved again on every recomposition, so the click always calls
                // the callback chosen in the latest call.
                IconButton(onClick = { onNavigate() }) {
                    Icon(imageVector = icon, contentDescription = null)
                }
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        elevation = dimensionResource(R.dimen.elevation_regular)
    )
    // The divider is emitted after the bar as a sibling, so the parent layout decides where it
    // goes; in a Column it lands below the bar.
    if (addTopSpacer) {
        LineDivider()
    }
}

@Composable
fun BottomAppBar(
    icon: ImageVector? = Icons.Filled.ArrowBack,
    backgroundColor: Color = appBarColor(),
    onClick: () -> Unit = {}
) {
    // The bar uses Material's top-bar elevation and padding with a rectangular shape.
    // contentColorFor makes the icon tint follow the background.
    AppBarSurface(
        backgroundColor = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = AppBarDefaults.TopAppBarElevation,
        contentPadding = AppBarDefaults.ContentPadding,
        shape = RectangleShape,
        modifier = Modifier
    ) {
        // The Box stacks the icon at the start and the image at the end within one full-width row.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
            // A null icon removes the button entirely, leaving only the image.
            if (icon != null) {
                IconButton(
                    onClick = { onClick() },
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
                ) {
                    Icon(imageVector = icon, contentDescription = null)
                }
            }
            // The order of the modifiers matters. The outer margin_regular padding comes first, so
            // the image takes 200dp plus two margins of width. The end padding applies inside the
            // 200dp, which narrows the drawn image.
            Image(
                painter = painterResource(R.drawable.renreren),
                contentDescription = null,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.margin_regular))
                    .width(200.dp)
                    .align(Alignment.CenterEnd)
                    .padding(end = dimensionResource(R.dimen.margin_medium))
            )
        }
    }
}

@Composable
fun AppBarSurface(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        shape = shape,
        modifier = modifier
    ) {
        // The height is applied after the padding, so it measures the inner height; any vertical
        // padding would add to the 56dp.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            content = content,
            modifier = Modifier.fillMaxWidth().padding(contentPadding).height(AppBarHeight.dp)
        )
    }
}

@Composable
fun appBarColor(): Color = MaterialTheme.colors.primary.copy(alpha = 0.95f)
