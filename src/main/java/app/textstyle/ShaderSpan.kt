/*
 * Text span that draws text with a shader when shaderColor is set, built by shaderFactory from the
 * color's packed value. Without a color the paint is untouched. shaderFactory must be assigned
 * before any draw with a color.
 */
package app.textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.geometry.ColorValue
import app.graphics.S3FileDataSource

class ShaderSpan : CharacterStyle(), UpdateAppearance {
    lateinit var shaderFactory: S3FileDataSource
    var shaderColor: ColorValue? = null

    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint != null) {
            shaderColor?.let { textPaint.shader = shaderFactory.createShader(it.packedValue) }
        }
    }
}
