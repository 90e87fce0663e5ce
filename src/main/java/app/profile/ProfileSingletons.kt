/*
 * Holds composable lambdas as object properties so each is created once and the same instance is
 * passed on every use, such as button content.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

/**
 * Shared composable lambdas used by the Profile screen.
 */
internal object ProfileSingletons {
    val dismissButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.text_dismiss))
    }

    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    /**
     * Emits a full-width Column with no children, so it takes space in its parent but shows
     * nothing.
     */
    val centeredBoxLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {}
    }
}
