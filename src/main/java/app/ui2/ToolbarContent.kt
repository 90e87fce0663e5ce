/*
 * Toolbar share action. Clicking the icon runs DelayedImageLoad with the toolbar title as the file
 * name, plus previewBitmapState, infoState and the view. On the main looper, that schedules a
 * screenshot runnable and then a save-and-share of previewBitmapState's value, both 500 ms later.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R

internal class ToolbarContent(private val context: Context, private val previewBitmapState: MutableState<Bitmap?>,
                              private val title: String, private val infoState: MutableState<Rect?>,
                                  private val view: View,) {

    /**
     * An extension on RowScope, so it is invoked inside the toolbar's actions row.
     */
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_medium))
                .size(dimensionResource(id = R.dimen.load_image_small))
                .clickable(
                    onClick = DelayedImageLoad(
                        context = context,
                        bitmapState = previewBitmapState,
                        path = title,
                        infoState = infoState,
                        view = view
                    )
                )
        )
    }
}
