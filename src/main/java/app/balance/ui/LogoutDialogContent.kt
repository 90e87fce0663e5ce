/*
 * Renders a dialog body: an error-coloured, centred heading from R.string.alert_logout, a spacer,
 * then a row of two text buttons. The visibility state, coroutine scope and view model are kept as
 * constructor fields and passed to the buttons' click actions. Calling an instance inside
 * composition draws the whole body.
 */
package app.balance.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import app.balance.ui.HideDialogAction as CancelLogoutAction

internal class  LogoutDialogContent  (
    private val dialogVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel
) {

    /**
     * The invoke operator lets callers write content() like a composable call, so it may only be
     * called from inside composition.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_large))
        ) {
            Text(
                text = stringResource(id = R.string.alert_logout),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_large)),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )

            // Separates the heading from the buttons by margin_regular.
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = R.dimen.margin_regular
                    )
                )
            )

            // Arrangement.End pushes both buttons to the trailing edge, with cancel placed before
            // confirm in declaration order.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    onClick = remember(dialogVisible) {
                        CancelLogoutAction(dialogVisible)
                    },
                    content = LogoutDialogSingletons.cancelButtonContent
                )

                // Unlike the cancel action, ConfirmAction is built anew on every recomposition,
                // with the same state, scope and view model.
                TextButton(
                    onClick = ConfirmAction(
                        visible = dialogVisible,
                        scope = scope,
                        viewModel = viewModel
                    ),
                    content = LogoutDialogSingletons.confirmButtonContent
                )
            }
        }
    }
}
