/*
 * Feeds a lazy grid scope from the current category list: when data is present it passes the list
 * size, a key function and a per-index composable that renders InsuranceCategoryItem with the
 * shared onEvent.
 */
package app.insurance2

import androidx.compose.runtime.Composer
import com.renreren.model.Insurance
import com.renreren.shared.result.UiModel
import androidx.compose.foundation.lazy.grid.LazyGridScope as i0_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as s_2

class InsuranceGridContent(
    val uiState: UiModel<List<Insurance>>,
    val onEvent: (InsuranceHomeEvent) -> Unit,
    val changed: Int
) : Function1<i0_2, Unit> {
    override operator fun invoke(LazyVerticalGrid: i0_2) {
        val it = uiState.data
        // When uiState holds no data, nothing is passed to the grid scope.
        if (it != null) {
            // Keys come from ItemKeyNull, so every index gets a null key.
            LazyVerticalGrid.a(
                it.size,
                { index: Int -> ItemKeyNull.invoke(it[index]) },
                androidx.compose.runtime.internal.composableLambdaInstance(699646206, true, { scope: s_2, index: Int, composer: Composer, `$changed`: Int ->
                    // Track which inputs changed so the item can be skipped when nothing did
                    var dirty = `$changed`
                    if ((`$changed` and 0xe) == 0) {
                        dirty = (if (composer.changed(scope)) 4 else 2) or `$changed`
                    }
                    if ((`$changed` and 0x70) == 0) {
                        dirty = dirty or (if (composer.changed(index)) 32 else 16)
                    }
                    // Worked case: with $changed 0 and neither scope nor index changed, dirty is 2
                    // or 16 = 18, and 18 and 0x2db is 18, not 146, so the item is still composed.
                    if ((dirty and 0x2db) == 146 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // Flags come from the class's changed value, not dirty: changed 0x30 gives
                        // 0x30 or 8 = 0x38.
                        InsuranceCategoryItem(it[index], onEvent, composer, changed and 0x70 or 8)
                    }
                })
            )
        }
    }
}
