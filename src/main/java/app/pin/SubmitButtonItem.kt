package app.pin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import compose.ComposeUtils
import extensions.ComposeExtensions
import app.ui.Spacer

class SubmitButtonItem(
    private val items: State<List<QuestionItem>>,
    private val enabled: Boolean,
    private val onSubmit: () -> Unit,
    flags: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // (changed and 0x51) xor 16 is zero only when the masked bits equal 16; with a skipping
        // composer the body is bypassed.
        if (changed and 0x51 xor 16 != 0 || !composer.skipping) {
            Spacer(ComposeExtensions.dimensionResource(R.dimen.margin_large, composer), composer, 0, 0)
            val marginMedium = ComposeExtensions.dimensionResource(R.dimen.margin_medium, composer)

            val padding = PaddingValues(
                start = marginMedium,
                top = marginMedium,
                end = marginMedium,
                bottom = marginMedium,
            )
            val submit = ComposeUtils.stringResource(R.string.text_submit, composer)

            // Every item needs a nonzero id and a non-empty answer; an empty list makes this true.
            val isSubmitEnabled = calculateIsSubmitEnabled(items)
            // The constructor's enabled flag drives the progress indicator, not whether the button
            // can be clicked.
            val enabledState = ComposeUtils.stateOf(enabled)

            // Remembered click handler, recreated only when onSubmit changes.
            composer.startReplaceableGroup(1157296644)
            val onSubmitChanged = composer.changed(onSubmit)
            var onClick: Any? = composer.rememberedValue()
            // Composer.Empty means nothing was remembered yet, as on the first composition.
            if (onSubmitChanged || onClick === Composer.Empty) {
                onClick = { onSubmit() }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()

            @Suppress("UNCHECKED_CAST")
            Button(

                text = submit,
                modifier = padding,
                enabled = isSubmitEnabled,
                showProgress = enabledState,
                onClick = onClick as () -> Unit,
            )
            Spacer(ComposeExtensions.dimensionResource(R.dimen.margin_medium, composer), composer, 0, 0)
            return
        }
        // Reached when inputs are unchanged, so the previous output is kept.
        composer.skipToGroupEnd()
    }

    private fun calculateIsSubmitEnabled(items: State<List<QuestionItem>>): Boolean {
        return items.value.all {
            it.id != 0 && it.answer.text.isNotEmpty()
        }
    }
}
