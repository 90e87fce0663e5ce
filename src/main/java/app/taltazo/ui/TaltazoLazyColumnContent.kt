/*
 * Fills a lazy list with the mobile-number entry form: a fixed top item, a phone number field
 * bound to the shared PhoneFieldState, and a submit button. The field's own change callback does
 * nothing, so typed text lives only in the field state. SubmitClickHandler reads that text when
 * the button is clicked and passes it to onMobileChanged. The button is enabled only while the
 * form state reports valid, and it shows the shared loading state.
 */
package app.taltazo.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.PhoneFieldState
import app.ui.Spacer
import app.widget.Button
import app.widget.PhoneNumberTextField
import app.taltazo.ui.TollIconComposables.tollIconLambda as MobileListTopItem
import com.renreren.mahaepay_aeps.R

class TaltazoLazyColumnContent(
    private val formState: PhoneFieldState,
    private val isLoading: MutableState<Boolean>,
    private val onMobileChanged: (String) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Reads the text at click time, so a handler built during composition still sends what the
     * user typed last.
     */
    class SubmitClickHandler(
        private val onSubmit: (String) -> Unit,
        private val mobileProvider: PhoneFieldState
    ) : () -> Unit {
        override fun invoke() {
            onSubmit.invoke(mobileProvider.text)
        }
    }

    override fun invoke(lazy: LazyListScope) {

        // Fixed top item that captures no state
        lazy.item(content = MobileListTopItem)

        // Both side margins on the field use margin_medium, matching the side padding of the
        // submit button below.
        lazy.item {
            Spacer(space = dimensionResource(R.dimen.margin_regular))
            PhoneNumberTextField(
                formState,
                stringResource(R.string.text_mobile_number),
                PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    top = 0.dp,
                    bottom = 0.dp,
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                imeAction = ImeAction.Done,
                onValueChange = { NoOpCallback() }
            )
        }

        lazy.item {
            Spacer(space = dimensionResource(R.dimen.margin_medium))
            Button(
                text = stringResource(R.string.text_submit),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    top = 0.dp,
                    bottom = 0.dp,
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                enabled = formState.isValid(),
                loading = isLoading,
                onClick = SubmitClickHandler(onMobileChanged, formState)
            )
            Spacer(space = dimensionResource(R.dimen.margin_medium))
        }
    }
}
