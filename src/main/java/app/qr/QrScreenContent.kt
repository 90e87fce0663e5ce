/*
 * Hosts the QR screen as a full-width LazyColumn whose rows come from qrListContent, passing the
 * title and bitmap state straight through. Horizontal padding on both sides uses the margin_medium
 * dimension resource, while top and bottom padding are left at zero.
 */
package app.qr

import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R

@Composable
fun QrScreenContent(
    bitmap: MutableState<Bitmap?>,
    title: String,
    uiState: MutableState<androidx.compose.ui.geometry.Rect>
) {
    LazyColumn(
        modifier =
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            start =
            dimensionResource(
                id =
                R
                    .dimen
                    .margin_medium
            ), end =
            dimensionResource(
                id =
                R
                    .dimen
                    .margin_medium
            )
        )
    ) { qrListContent(title, bitmap) }
}
