/*
 * Holds three composable lambdas for the passbook screen's download button and receipt icon.
 * surfaceLambda draws a rounded, bordered, tonally elevated Surface and passes downloadTextLambda
 * as its content, so the label and icon render inside that shape. downloadTextLambda lays out the
 * text and an icon side by side in a vertically centred Row. receiptIconLambda stands alone and
 * only draws the receipt drawable. Sizes, paddings and corner radius come from dimension
 * resources, except the 1 dp border width and the 14 sp text size.
 */
package app.gold.passbook2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

/**
 * Composable Providers
 *
 * - downloadTextLambda → Text with download icon
 * - surfaceLambda → Surface with download button content
 * - receiptIconLambda → Receipt icon
 */
internal object PassbookComposables {
    
    /**
     * Download button text composable.
     * Displays "Download" text with download icon.
     */
    val downloadTextLambda: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The text's end padding uses margin_small instead of margin_regular so the icon sits
            // close after the label. FontStyle(0) is the normal, non-italic style.
            Text(
                text = stringResource(R.string.text_download),
                style = TextStyle(fontSize = 14.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, fontStyle = androidx.compose.ui.text.font.FontStyle(0)),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.margin_regular),
                        top = dimensionResource(R.dimen.margin_regular),
                        bottom = dimensionResource(R.dimen.margin_regular),
                        end = dimensionResource(R.dimen.margin_small)
                    )
            )
            // The icon is the Material Share vector. A null contentDescription keeps it out of
            // accessibility output, so the button is announced by its text alone. Its end padding
            // matches the text's, and its size comes from icon_size_extra_small.
            Image(
                imageVector = Icons.Filled.Share,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.margin_small))
                    .size(dimensionResource(R.dimen.icon_size_extra_small))
            )
        }
    }

    /**
     * Surface composable for download button.
     * Wraps the download text in a styled surface.
     */
    val surfaceLambda: @Composable () -> Unit = {
        Surface(
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.95f)
            ),
            tonalElevation = dimensionResource(R.dimen.elevation_large),
            content = downloadTextLambda
        )
    }

    /**
     * Receipt icon composable.
     */
    val receiptIconLambda: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_receipt)
        Image(painter = painter, contentDescription = null)
    }
}
