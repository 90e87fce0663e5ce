/*
 * Provides a reusable composable lambda that draws the filled Share icon, sized by the small image
 * dimension resource.
 */
package app.certificate

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

object CertificateComposables {
    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    val contentLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Share,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.load_image_small))
        )
    }
}
