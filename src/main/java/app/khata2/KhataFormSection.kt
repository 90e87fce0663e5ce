/*
 * Draws the add-khata button as a composable lambda, placed at the bottom end with medium margins.
 * Clicking it runs ResetAndOpenSheetAction, which clears the form state and opens the sheet using
 * the same scope and sheet state passed in here.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.foundation.lazy.LazyListState as p0_2
import kotlinx.coroutines.CoroutineScope
import app.ui.FormField
import app.ui.IconTextButton
import androidx.compose.foundation.layout.padding

class KhataFormSection(
    private val theme: p0_2,
    private val errorCode: MutableState<Int>,
    private val text: MutableState<String>,
    private val keyboardController: FormField,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int): Unit {
        // 0xB masks the change bits of int. The button is left as drawn only when those bits equal
        // 2 and the composer is skipping. For example, int = 2 with skipping true goes to
        // skipToGroupEnd, while int = 0 always draws.
        if ((int and 0xB) != 0x2 || !composer.skipping) {
            // The button is disabled exactly when theme.a() returns false.
            val isDisabled = !theme.a()
            val boxAlign = d0.g_2(
                androidx.compose.ui.Alignment.BottomEnd,
                false
            )
            // Both insets use the same medium margin: padTop becomes the bottom padding and
            // padStart the end padding below.
            val padTop = d0.y0_2.B(R.dimen.margin_medium, composer)
            val padStart = d0.y0_2.B(R.dimen.margin_medium, composer)
            // the first two paddings are left at their defaults (mask 3)
            val padEnd = boxAlign.padding(end = padStart, bottom = padTop)
            
            // onClick gets a new ResetAndOpenSheetAction on each draw, built from the current
            // fields.
            IconTextButton(
                modifier = padEnd,
                disabled = isDisabled,
                textId = AddKhataComposables.topBarTitle,
                iconId = AddKhataComposables.addIcon,
                onClick = ResetAndOpenSheetAction(errorCode, text, keyboardController, scope, sheetState),
                c = composer,
                l = 3456,
                m = 0
            )
            return
        }
        // On the skipped path, the group is left as it was.
        composer.skipToGroupEnd()
    }
}
