/*
 * Holds one reusable composable that draws the filled Share icon at the small load-image
 * dimension, with no content description, so accessibility services treat it as decorative.
 */
package app.device.manual

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import com.renreren.mahaepay_aeps.R
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

object LoadImageHolder {
    val loadImageLambda: @Composable () -> Unit = {
        Image(
            imageVector = Icons.Filled.Share,
            modifier = androidx.compose.ui.Modifier.size(dimensionResource(R.dimen.load_image_small)),
            contentDescription = null
        )
    }
}
