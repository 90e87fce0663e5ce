package app.balance.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

/**
 * The logout dialog's button labels (as the profile screen's logout dialog reads them), one instance each.
 */
internal object LogoutDialogSingletons {
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_cancel))
    }

    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_yes))
    }
}
