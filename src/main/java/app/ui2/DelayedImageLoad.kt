package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.ui.AppUiUtils

internal class DelayedImageLoad(private val context: Context, private val bitmapState: MutableState<Bitmap?>,
                                private val path: String, private val infoState: MutableState<Rect?>, private val view: View,):
    Function0<Unit> {

    override operator fun invoke() {
        val handler = Handler(Looper.getMainLooper())

        // Runs on the main looper at least 500 ms later, after this click handler has returned and
        // before the share call below.
        handler.postDelayed(
            ScreenshotRunnable(
                infoState = infoState,
                bitmapState = bitmapState,
                view = view,
            ), 500
        )

        // Shares the bitmap the state holds once the screenshot above has run.
        handler.postDelayed({
            AppUiUtils.saveAndShareBitmap(
                context = context,
                bitmap = bitmapState.value,
                fileName = path
            )
        }, 500)
    }
}
