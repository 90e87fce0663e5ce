package app.device.manual

import androidx.compose.runtime.Composable
import a0.b1_2
import com.renreren.mahaepay_aeps.R
import d0.y0_2
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

object LoadImageHolder {
    /**
     * Held in an object, so every caller reuses one composable lambda instance.
     */
    val loadImageLambda: @Composable () -> Unit = {
        b1_2.b(
            Icons.Filled.Share,
            androidx.compose.ui.Modifier.size(y0_2.B(R.dimen.load_image_small)),
            null
        )
    }
}
