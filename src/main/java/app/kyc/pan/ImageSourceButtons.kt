package app.kyc.pan

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

/**
 * The image source of the document picker: the gallery row opens the system image picker and
 * hands the picked image to [galleryClick] (a cancelled pick hands nothing on).
 */
@Composable
fun ImageSourceButtons(cameraEnabled: Boolean = false, galleryClick: (Uri) -> Unit) {
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(galleryClick)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { gallery.launch("image/*") }
            .padding(dimensionResource(R.dimen.margin_large)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(R.drawable.ic_upload_from_gallery),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_large))
        )
        Text(
            stringResource(R.string.text_gallery),
            modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_regular)),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
