package app.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R

/**
 * A labelled row of single-choice chips. Tapping a chip stores its key in the group's state (and
 * the chip's own); the chip whose key the group holds is drawn selected.
 */
@Composable
fun ChipGroup(
    modifier: Modifier = Modifier,
    label: String,
    items: ChipGroupItem,
) {
    Column(modifier.padding(dimensionResource(R.dimen.margin_regular))) {
        Text(text = label, style = MaterialTheme.typography.subtitle2)
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            items.chips.forEach { chip ->
                val selected = remember(chip.key, items.state.value) {
                    mutableStateOf(items.state.value == chip.key)
                }
                AnimatedVisibility(
                    visible = true,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.margin_small))
                        .clickable {
                            items.state.value = chip.key
                            chip.state.value = chip.key
                        }
                ) {
                    AnimatedVisibilityContent(selected, chip, Modifier)
                }
            }
        }
    }
}
