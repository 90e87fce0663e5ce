/*
 * Holds a composable RowScope lambda that shows the forgot-PIN text from string resources, ready
 * for any slot that takes RowScope content.
 */
package app.inject.pin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

internal object ForgotPinComposables {
    val forgotPinButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.text_forgot_pin))
    }
}
