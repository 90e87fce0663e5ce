/*
 * Adds a spaced registration-date button with a calendar icon to a lazy list. The button shows the
 * view model's securityFieldState, and tapping it opens a date picker whose choice is written back
 * into that same field.
 */
package app.taltazo.rc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import app.ui.Spacer
import app.widget.IconLabelBorderedButton
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange

internal class RegistrationDateItem(
    private val viewModel: RCInfoViewModel,
    private val host: AppCompatActivity
) {

    @Composable
    fun LazyItemScope.Content() {
        Spacer(height = dimensionResource(R.dimen.margin_medium))
        IconLabelBorderedButton(
            fieldState = viewModel.securityFieldState,
            label = stringResource(R.string.text_registration_date),
            icon = Icons.Filled.DateRange,
            onClick = SelectDateAction(
                host = host,
                viewModel = viewModel
            )
        )
    }
}
