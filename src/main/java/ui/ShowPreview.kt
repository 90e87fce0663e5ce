package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R

/** Shows the image document at [url], fitted to the screen. */
@Composable
fun showPreview(url: String) {
    Image(
        painter = rememberImagePainter(url),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_regular))
    )
}
