/*
 * Draws the store-information form step from a StoreInfoViewModel: an underlined KYC heading, a
 * switch row, an optional GST number field, an empty row and a small-business checkbox. Each
 * control reads a view-model state value while composing and writes the user's change straight
 * back to it, so the view model holds all the form state. Changing doNotHaveGst recomposes the
 * column, which adds or removes the GST field.
 */
package app.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.Spacer
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

@Composable
fun StoreInfoContent(viewModel: StoreInfoViewModel) {
    // Children are stacked vertically and left-aligned. Each row sets its own padding, so the
    // column adds none.
    Column(horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = R.string.text_kyc_details),
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_regular)),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.h3.copy(textDecoration = TextDecoration.Underline)
        )
        // Only start and end padding are set, so this row sits directly under the heading with no
        // vertical gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    PaddingValues(
                        start = dimensionResource(id = R.dimen.margin_regular),
                        end = dimensionResource(id = R.dimen.margin_regular)
                    )
                )
        ) {
            Text(text = stringResource(R.string.text_provide_gst_number))
            Spacer()
            // The switch is controlled: it shows doNotHaveGst and changes only when the view
            // model's value is written.
            Switch(
                checked = viewModel.doNotHaveGst.value,
                onCheckedChange = { viewModel.doNotHaveGst.value = it },
            )
        }
        // The field is composed only while doNotHaveGst is true. This code does not clear
        // gstNumberInput when the field is hidden, so any text typed earlier stays in the view
        // model.
        if (viewModel.doNotHaveGst.value) {
            ModifiedTextField(
                value = viewModel.gstNumberInput,
                label = stringResource(id = R.string.text_gst_number),
                contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                capitalization = KeyboardCapitalization.Characters,
                maxLines = 1,
            )
        }
        // This row has no children, so it adds only horizontal padding and draws nothing visible.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    PaddingValues(
                        start = dimensionResource(id = R.dimen.margin_regular),
                        end = dimensionResource(id = R.dimen.margin_regular)
                    )
                )
        ) {
        }
        // Padding here is applied on all sides, which spaces the checkbox row apart from the rows
        // above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(PaddingValues(dimensionResource(R.dimen.margin_regular)))
        ) {
            Checkbox(
                checked = viewModel.isSmallBusiness.value,
                onCheckedChange = { viewModel.isSmallBusiness.value = it }
            )
            // The span style sets colour, size, weight and letter spacing for the appended text,
            // and those values take precedence over the subtitle2 style.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            MaterialTheme.colors.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.15.sp
                        )
                    ) {
                        // stringResource is called inside the builder, which is allowed because
                        // buildAnnotatedString runs during composition.
                        append(stringResource(id = R.string.text_recognized_small_business))
                    }
                },
                Modifier.padding(start = dimensionResource(id = R.dimen.margin_regular)),
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}
