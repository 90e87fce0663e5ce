/*
 * Shows a maintenance notice as a lazy-list item: a looping Lottie animation from a raw resource,
 * followed by a centred headline and a centred body message in the surface's content colour.
 */
package app.pos.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LazyItemScope.MaintenanceContent() {
    // The composition loads asynchronously, so its value is null at first; LottieAnimation draws
    // nothing until it is parsed, then recomposes with the loaded animation.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.maitenance)
    ).value

    LottieAnimation(
        composition = composition,
        iterations = Int.MAX_VALUE, // Loop animation
    )

    // Maintenance message
    Text(
        text = stringResource(id = R.string.text_maintenance_message_one),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5.copy(
            color = MaterialTheme.colors.onSurface
        )
    )

    // The second message uses body1 so it reads as smaller supporting text beneath the h5
    // headline.
    Text(
        text = stringResource(id = R.string.text_maintenance_message_two),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1.copy(
            color = MaterialTheme.colors.onSurface
        )
    )
}
