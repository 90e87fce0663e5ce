package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import kotlin.math.roundToInt

/**
 * Posted by DelayedImageLoad: draws the view into a new bitmap, only the part inside
 * infoState's bounds when they are known, and hands the bitmap to bitmapState once drawn.
 */
internal class ScreenshotRunnable(
    private val infoState: MutableState<Rect?>,
    private val bitmapState: MutableState<Bitmap?>,
    private val view: View,
) : Runnable {

    override fun run() {
        val bounds = infoState.value
        val bitmap = if (bounds != null) {
            // Shifting by -left and -top draws the point (left, top) of the view at the bitmap
            // origin, so only the region inside bounds is captured.
            Bitmap.createBitmap(bounds.width.roundToInt(), bounds.height.roundToInt(), Bitmap.Config.ARGB_8888)
                .also { image ->
                    val canvas = Canvas(image)
                    canvas.translate(-bounds.left, -bounds.top)
                    view.draw(canvas)
                }
        } else {
            // Throws IllegalArgumentException while the view has no size yet, for example before
            // layout.
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                .also { image -> view.draw(Canvas(image)) }
        }
        bitmapState.value = bitmap
    }
}
