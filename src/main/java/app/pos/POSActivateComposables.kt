/*
 * Holds reusable composable pieces for the POS activation UI as lambda values, each of which
 * delegates to a private composable. The pieces are the manual label text, a small success-tinted
 * loading image, uppercase cancel button text, and a success icon on a success background. Because
 * they are vals, callers can pass them directly wherever a composable slot parameter is expected.
 */
package app.pos

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import icons.loadImageVector
import app.theme.ColorPalette
import app.common.getStatusColor as statusColor
import app.common.getStatusIcon as statusIcon
import java.util.Locale

object POSActivateComposables {
    val manualLabel = @Composable { ManualLabelText() }

    @Composable
    private fun ManualLabelText() = Text(stringResource(id = R.string.text_manual))

    val loadImageIcon = @Composable { LoadImageIcon() }

    @Composable
    private fun LoadImageIcon() = Image(
        imageVector = loadImageVector(),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(id = R.dimen.load_image_small)),
        colorFilter = ColorFilter.tint(ColorPalette.success)
    )

    /**
     * It has a RowScope receiver so it fits a Button's content slot.
     */
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        CancelButtonText()
    }

    /**
     * Uppercasing with Locale.ROOT keeps the label independent of the device language and its
     * locale-specific case rules.
     */
    @Composable
    private fun CancelButtonText() = Text(
        stringResource(id = R.string.text_cancel).uppercase(Locale.ROOT),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.button
    )

    val successIcon = @Composable { SuccessIconContent() }

    /**
     * The background colour and the icon are both looked up through the status helpers with the
     * same "success" key.
     */
    @Composable
    private fun SuccessIconContent() = Column(
        modifier = Modifier.background(statusColor("success"))
    ) {
        Image(
            painter = painterResource(id = statusIcon("success")),
            contentDescription = null,
        )
    }
}
