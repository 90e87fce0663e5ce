/*
 * Renders the profile screen. A scaffold's top bar reports ProfileEvent.ProfileTapped to the
 * caller on back, and its body collects the view model's uiState, reaching ProfileContent only
 * once that state carries details. ProfileContent stacks the details card and ProfileOptions in a
 * LazyColumn and overlays a logout confirmation dialog controlled by a local remembered flag;
 * confirming launches viewModel.clearSession in a composition-bound coroutine.
 * ProfileDetailsSection and InfoRow hold no state and only draw fields of the ProfileDetails they
 * receive, showing null text fields as empty strings.
 */
package app.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.profile.ProfileViewModel
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.UiModel
import app.ui.HorizontalSpacer
import app.ui.UiModelContent as UiStateContent
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.theme.CardBackground
import app.widget.DialogSurface
import app.widget.TopAppBar
import kotlinx.coroutines.launch

/**
 * Profile screen: a top bar and the profile loaded from [ProfileViewModel].
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel = viewModel(),
    onClick: (ProfileEvent) -> Unit,
) {
    // The scaffold's padding is applied to the body's modifier so the content is laid out below
    // the top bar rather than under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_profile),
                onBackClick = { onClick(ProfileEvent.ProfileTapped) }
            )
        },
        content = { padding ->

            // Starts in the loading state until the view model emits
            val state by rememberFlowWithLifecycle(viewModel.uiState)
                .collectAsState(initial = UiModel<Any>(loading = true))
            @Suppress("UNCHECKED_CAST")
            val resource = state as UiModel<ProfileDetails>

            UiStateContent(
                modifier = Modifier.padding(padding),
                uiModel = resource,
                loading = resource.loading
            ) {
                // A null data draws nothing from this lambda, so ProfileContent and everything
                // below it only ever receive non-null details.
                resource.data?.let { details ->
                    ProfileContent(
                        viewModel = viewModel,
                        event = onClick,
                        data = details
                    )
                }
            }
        }
    )
}


/**
 * Shows the loaded profile and owns the logout dialog state, so the dialog flag lives as long as
 * this composable stays in composition.
 */
@Composable
fun ProfileContent(
    viewModel: ProfileViewModel,
    event: (ProfileEvent) -> Unit,
    data: ProfileDetails
) {
    // The flag survives recomposition and starts false, so the dialog stays hidden until the flag
    // becomes true; it is not kept across configuration changes.
    val showDialog = remember { mutableStateOf(false) }
    // Jobs launched from this scope are cancelled when ProfileContent leaves composition, which
    // includes a clearSession call still running at that point.
    val scope = rememberCoroutineScope()

    // The dialog is the Box's later child, so when present it is drawn above the list.
    Box(modifier = Modifier.fillMaxSize()) {
        // Two fixed items: the details card first, then the options, each composed only when
        // scrolled into view.
        LazyColumn {
            item { ProfileDetailsSection(data) }
            item {
                ProfileOptions(
                    details = data,
                    onEvent = event
                )
            }
        }

        // The dialog is composed only while the flag is true; clearing the flag removes it on the
        // next recomposition.
        if (showDialog.value) {
            // Dismissing from outside resets the same flag as Cancel, so both paths leave
            // identical state.
            DialogSurface(onDismiss = { showDialog.value = false }) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_large))
                ) {
                    Text(
                        text = stringResource(R.string.alert_logout),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
                        color = MaterialTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_regular)))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel only hides the dialog and never touches the session.
                        TextButton(onClick = { showDialog.value = false }) {
                            Text(stringResource(R.string.button_cancel))
                        }
                        // The flag is cleared before clearSession is launched and the call is not
                        // awaited here, so the dialog closes without waiting for the session to be
                        // cleared.
                        TextButton(onClick = {
                            showDialog.value = false
                            scope.launch { viewModel.clearSession() }
                        }) {
                            Text(stringResource(R.string.button_yes))
                        }
                    }
                }
            }
        }
    }
}


/**
 * Draws a bordered card with the name and mobile row, the GST and PAN rows, and the address,
 * separated by spacers and faint dividers.
 */
@Composable
fun ProfileDetailsSection(data: ProfileDetails) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
        border = BorderStroke(0.5.dp, MaterialTheme.colors.primaryVariant)
    ) {
        Column(
            modifier = Modifier
                .background(CardBackground)
                .padding(dimensionResource(R.dimen.margin_medium))
        ) {
            // A null merName becomes "", which makes the avatar letter in InfoRow empty as well;
            // mobile is passed unchanged.
            InfoRow(data.merName ?: "", data.mobile)
            VerticalSpacer()
            // The divider gets a 10% alpha primary background in addition to its own colour, so it
            // reads as a faint band.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.primary.copy(alpha = 0.1f))
            )
            VerticalSpacer()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The GST label uses subtitle2 in black, while the PAN label below uses h6 at
                // 14sp, so the two labels do not share a style.
                Text(
                    text = stringResource(R.string.text_gst_number),
                    style = MaterialTheme.typography.subtitle2.copy(color = Color.Black)
                )
                // A null gst shows empty text, so the row and its label still appear even without
                // a value.
                Text(
                    text = data.gst ?: "",
                    style = MaterialTheme.typography.h6.copy(color = Color.Black, fontSize = 14.sp)
                )
            }
            VerticalSpacer()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.text_pan_number),
                    style = MaterialTheme.typography.h6.copy(color = Color.Black, fontSize = 14.sp)
                )
                Text(
                    text = data.pan ?: "",
                    style = MaterialTheme.typography.h6.copy(color = Color.Black, fontSize = 14.sp)
                )
            }
            VerticalSpacer()
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.primary.copy(alpha = 0.1f))
            )
            VerticalSpacer()
            // The address is one centred string: the label resource, then ": ", then whatever
            // fullAddress() returns.
            Text(
                text = stringResource(R.string.text_address) + ": " + data.fullAddress(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6.copy(color = Color.Black, fontSize = 14.sp)
            )
        }
    }
}

/**
 * Lays out a circular avatar holding the title's first character, followed by the title stacked
 * over the value.
 */
@Composable
fun InfoRow(title: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Card(
            modifier = Modifier.size(dimensionResource(R.dimen.margin_double_extra_large)),
            shape = CircleShape
        ) {
            Box(contentAlignment = Alignment.Center) {
                // take(1) never throws on short input: "Shop" gives "S" and "" gives "", leaving
                // the circle blank.
                Text(text = title.take(1))
            }
        }
        HorizontalSpacer()
        Column {
            Text(
                text = title,
                style = MaterialTheme.typography.h6.copy(color = Color.Black, fontSize = 14.sp)
            )
            // An explicit margin_small gap keeps the value close to its title instead of using the
            // spacer's default.
            VerticalSpacer(dimensionResource(R.dimen.margin_small))
            Text(
                text = value,
                style = MaterialTheme.typography.caption.copy(color = Color.Black)
            )
        }
    }
}
