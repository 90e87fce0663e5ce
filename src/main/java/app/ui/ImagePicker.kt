package app.ui

import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.renreren.mahaepay_aeps.R

/**
 * A card for a document photo: the picked image (a path, url, uri or bitmap) once there is one,
 * else an upload icon over [message]. Tapping it raises [flag], which opens the caller's
 * source chooser. Callers name the image imagePath/image/imageUrl, the flag
 * flag/isVisible/isEnabled/mLoading and the message message/msg/contentLabel/title/mUseString.
 */
@Composable
fun ImagePicker(
    imagePath: Any? = null,
    flag: MutableState<Boolean>? = null,
    @StringRes message: Int = 0,
    modifier: Modifier = Modifier,
    image: Any? = imagePath,
    imageUrl: Any? = image,
    isVisible: MutableState<Boolean>? = flag,
    isEnabled: MutableState<Boolean>? = isVisible,
    mLoading: MutableState<Boolean>? = isEnabled,
    @StringRes msg: Int = message,
    @StringRes contentLabel: Int = msg,
    @StringRes title: Int = contentLabel,
    @StringRes mUseString: Int = title,
) {
    val picked = imageUrl.takeUnless { it == null || (it is String && it.isEmpty()) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp)
            .border(BorderStroke(1.dp, MaterialTheme.colors.primary), RoundedCornerShape(8.dp))
            .clickable { mLoading?.value = true },
        contentAlignment = Alignment.Center
    ) {
        when (picked) {
            null -> Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
            ) {
                Image(painterResource(R.drawable.ic_upload_), null, Modifier.size(48.dp))
                if (mUseString != 0) {
                    Text(text = stringResource(mUseString), textAlign = TextAlign.Center)
                }
            }
            is Bitmap -> Image(picked.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            else -> AsyncImage(model = picked, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        }
    }
}
