/*
 * Draws the store form's operating hours block: an underlined bold heading, then two outlined
 * buttons bound to the opening and closing time fields. When a button is clicked, its click object
 * reads that field's text and opens a time picker through the given FragmentManager. A matching
 * setter then writes the chosen time back into the same field as "HH:mm".
 */
package app.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.fragment.app.FragmentManager
import app.widget.IconLabelBorderedButton as OutlinedButton
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

@Composable
internal fun HoursSection(
    viewModel: StoreInfoViewModel,
    fragmentManager: FragmentManager
) {
    Column {
        // The heading is padded only horizontally, while each button below gets the regular margin
        // on every side.
        Text(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_regular)),
            text = stringResource(id = R.string.text_operating_hours),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle1.copy(textDecoration = TextDecoration.Underline))
        OutlinedButton(viewModel.openingTimeInput,
            stringResource(id = R.string.text_opening_time),
            padding = PaddingValues(dimensionResource(id = R.dimen.margin_regular)),
            onClick = OpeningTimeClick(viewModel, fragmentManager))
        // Same wiring as the opening button, but for closingTimeInput and ClosingTimeClick.
        OutlinedButton(viewModel.closingTimeInput,
            stringResource(id = R.string.text_closing_time),
            padding = PaddingValues(dimensionResource(id = R.dimen.margin_regular)),
            onClick = ClosingTimeClick(viewModel, fragmentManager))
    }
}
