/*
 * Holds three composable lambdas: visibility and visibility-off icons, each with a localized
 * description from string resources, and a row-scoped text label.
 */
package app.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.Icon
import androidx.compose.material.Text

object PinComposables {
    val hidePasswordIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_visibility_off),
            stringResource(R.string.hide_password)
        )
    }

    val showPasswordIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_visibility),
            stringResource(R.string.show_password)
        )
    }

    /**
     * RowScope receiver lets this lambda be passed directly as row-shaped content, such as a
     * button body, showing the text_or_search_ifsc string.
     */
    val ifscButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.text_or_search_ifsc)
        )
    }
}
