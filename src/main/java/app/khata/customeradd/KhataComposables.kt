/*
 * Holds reusable composable pieces for the customer form: a contact text label and a small add
 * icon. Each piece is an object with a composable invoke. The two properties wrap them as
 * composable lambdas, so they can be passed wherever a composable () -> Unit parameter is
 * expected.
 */
package app.khata.customeradd

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

object KhataComposables {

    val contactLabel: @Composable () -> Unit = { ContactLabel() }
    val addIcon: @Composable () -> Unit = { AddIcon() }

    object ContactLabel {
        @Composable
        public operator fun invoke() {
            Text(text = stringResource(id = R.string.text_contact))
        }
    }

    object AddIcon {
        @Composable
        public operator fun invoke() {
            // The empty content description gives the icon no spoken label.
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_add_24),
                contentDescription = "",
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_extra_smaller))
            )
        }
    }
}
