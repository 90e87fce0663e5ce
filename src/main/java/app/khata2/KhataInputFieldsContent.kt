/*
 * Supplies the khata input panel as a composable lambda. It wires in the text and error state, the
 * form field and a SubmitKhataAction, which adds or edits depending on errorCode.
 */
package app.khata2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import app.ui.FormField

class KhataInputFieldsContent(
    private val text: MutableState<String>,
    private val isError: MutableState<Boolean>,
    private val keyboardController: FormField,
    private val flags: Int,
    private val errorCode: MutableState<Int>,
    private val viewModel: AddKhataViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int): Unit {
        if ((int and 0xB) != 0x2 || !composer.skipping) {
            // The passed flags are shifted right by 3 and masked with 0x70, then combined with
            // 512. For example, flags = 0x380 gives 0x70, so l = 624.
            KhataScreens.KhataListPanel(
                onChange = text,
                isError = isError,
                keyboardController = keyboardController,
                contentModifier = SubmitKhataAction(errorCode, viewModel),
                c = composer,
                l = 512 or ((flags shr 3) and 0x70),
                m = 0
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
