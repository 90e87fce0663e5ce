/*
 * Fills a lazy list with the RC form sections and a submit button, in a fixed order. The class is
 * itself a function of LazyListScope, so it can be passed wherever list content is expected. The
 * images, progress and dialog flags are caller-owned MutableState, so the items here and the
 * caller read and write the same values.
 */
package app.taltazo.rc

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import androidx.appcompat.app.AppCompatActivity as h_2

/**
 * Holds states rather than plain values, so each item reads current data whenever it composes.
 */
class RcInfoLazyContent(
    private val viewModel: RCInfoViewModel,
    private val host: h_2,
    private val frontImage: MutableState<Bitmap?>,
    private val iconRes: MutableState<Int>,
    private val showProgress: MutableState<Boolean>,
    private val backImage: MutableState<Bitmap?>,
    private val showDialog: MutableState<Boolean>,
    private val titleText: State<String>,
    private val subtitleText: State<String>,
    private val hintText: State<String>,
    private val errorText: MutableState<String>,
    private val pdfSelected: MutableState<Boolean>,
    private val onConfirm: (Bitmap, Bitmap) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Each section is a separate lazy item, composed in this order.
        scope.item {
            EngineNumberItem(viewModel = viewModel)
        }

        scope.item {
            RegistrationDateItem(
                viewModel = viewModel,
                host = host
            )
        }

        scope.item {
            RcBookImagesItem(
                frontImage = frontImage,
                iconRes = iconRes,
                showProgress = showProgress,
                backImage = backImage,
                showDialog = showDialog
            )
        }

        scope.item {
            InitialRechargeItem(
                viewModel = viewModel,
                titleText = titleText
            )
        }

        scope.item {
            AmountsItem(
                subtitleText = subtitleText,
                hintText = hintText,
                errorText = errorText
            )
        }

        scope.item {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_medium)))
            val text = stringResource(R.string.text_submit)
            // Submit is enabled only when both images are present and the slider, security and
            // amount fields all report valid.
            val enabled = frontImage.value != null && backImage.value != null &&
                    viewModel.sliderState.isValid() &&
                    viewModel.securityFieldState.isValid() &&
                    viewModel.amountFieldState.isValid()

            // The !! on both images relies on the same presence check that sets enabled.
            Button(
                text = text,
                isCallEnabled = enabled,
                isPdfSelected = pdfSelected
            ) { onConfirm(frontImage.value!!, backImage.value!!) }
        }
    }
}
