package app.qr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.compose.ui.geometry.Rect
import kotlin.math.roundToInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/** Draws the QR codes the screens show (UPI, Bharat QR, collect money) from their payload text. */
object QrCodes {
    private const val SIZE = 512

    /** A square black-on-white QR code of [text], or null for empty text or text too long to encode. */
    fun bitmap(text: String?): Bitmap? {
        if (text.isNullOrEmpty()) return null
        val matrix = try {
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, mapOf(EncodeHintType.MARGIN to 1))
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** Draws [view] into a bitmap, only the part inside [rect] (window bounds) when it is known. */
    fun capture(view: View, rect: Rect?): Bitmap {
        if (rect == null || rect.width < 1f || rect.height < 1f) {
            return Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                .also { view.draw(Canvas(it)) }
        }
        return Bitmap.createBitmap(rect.width.roundToInt(), rect.height.roundToInt(), Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.translate(-rect.left, -rect.top)
            view.draw(canvas)
        }
    }
}
