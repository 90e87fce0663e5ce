package app.device.manual

import androidx.compose.runtime.Composable
import a0.b1_2
import com.renreren.mahaepay_aeps.R
import d0.h1_2
import d0.y0_2

object LoadImageHolder {
    /**
     * Held in an object, so every caller reuses one composable lambda instance.
     */
    val loadImageLambda: @Composable () -> Unit = {
        b1_2.b(
            q1.c_2.e(),
            h1_2.l(
                androidx.compose.ui.Modifier,
                y0_2.B(R.dimen.load_image_small)
            ),
            null
        )
    }
}
