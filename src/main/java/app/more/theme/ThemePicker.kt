/*
 * Shows the theme choice as a titled dialog that holds a radio list. ThemeDialog supplies the
 * title and a fixed 220 dp height, and ThemeList draws one row per theme. Selection is not stored
 * here. The caller passes selectedTheme and receives clicks through onThemeSelected, so the
 * checked row moves only after the caller supplies a new selectedTheme.
 */
package app.more.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.widget.DialogWithTitle
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Theme

@Composable
fun ThemeDialog(
    onDismissRequest: () -> Unit,
    onThemeSelected: (theme: Theme) -> Unit,
    availableThemes: List<Theme>,
    selectedTheme: Theme,
    modifier: Modifier = Modifier
) {
    DialogWithTitle(
        stringResource(R.string.text_theme_title),
        onDismissRequest,
        modifier.height(220.dp),
    ) {
        ThemeList(onThemeSelected, availableThemes, selectedTheme)
    }
}

@Composable
fun ThemeList(
    onThemeSelected: (theme: Theme) -> Unit,
    themes: List<Theme>,
    selectedTheme: Theme
) {
    Column(
        Modifier.padding(top = dimensionResource(R.dimen.margin_regular))
    ) {
        Column(Modifier.selectableGroup()) {
            // selectableGroup on the parent and Role.RadioButton on each row let accessibility
            // services treat the rows as one single-choice group. The whole row is the click
            // target.
            themes.forEach { theme ->
                Row(
                    Modifier
                        .selectable(
                            selected = (theme == selectedTheme),
                            role = Role.RadioButton,
                            onClick = { onThemeSelected(theme) }
                        )
                        .padding(
                            dimensionResource(R.dimen.margin_large),
                            dimensionResource(R.dimen.margin_regular),
                            dimensionResource(R.dimen.margin_large),
                            dimensionResource(R.dimen.margin_regular)
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // onClick is null, so the radio button takes no clicks of its own. Taps go to
                    // the row's selectable handler, leaving one click target per row.
                    RadioButton(
                        selected = (theme == selectedTheme),
                        onClick = null
                    )
                    // This when is used as a value, so it must cover every Theme case, and a new
                    // Theme needs a label branch here. textId holds the resolved string, not a
                    // resource id.
                    val textId = when(theme) {
                        Theme.LIGHT -> stringResource(R.string.text_theme_light)
                        Theme.DARK -> stringResource(R.string.text_theme_dark)
                        Theme.SYSTEM -> stringResource(R.string.text_theme_system)
                        Theme.BATTERY_SAVER -> stringResource(R.string.text_theme_battery)
                    }
                    Text(textId, Modifier.padding(start = dimensionResource(R.dimen.margin_regular)))
                }
            }
        }
    }
}
