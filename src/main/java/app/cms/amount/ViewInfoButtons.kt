/*
 * Holds one RowScope composable lambda that shows the localized view-info label, usable wherever a
 * RowScope content slot is expected.
 */
package app.cms.amount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

object ViewInfoButtons {
    val viewInfoButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.text_view_info),
        )
    }
}
