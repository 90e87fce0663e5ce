package com.renreren.mahaepay_aeps.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.widget.CharBottomListener
import app.widget.HideKeyboardOnDone
import app.widget.PaintAlphaListener
import app.widget.PaintTextSizeListener
import app.widget.SelectionClickListener
import app.widget.SelectionLongClickListener

/**
 * PIN/OTP entry: one slot per character drawn over an underline, the newest character rising and
 * fading in. Password input types show dots. Copy and paste are off, and the listener hears the
 * PIN once all [setMaxLength] characters are in.
 */
class SecureSimpleEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Hears the full PIN. */
    interface OnPinEnteredListener {
        fun onTextEntered(value: CharSequence?)
    }

    private var maxLength = 4
    private var pinListener: OnPinEnteredListener? = null
    private val density = resources.displayMetrics.density
    private val slotSpace = 8 * density
    private val lineHeight = 2 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = lineHeight }
    private val charPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The baseline of each slot's character; animated for the newest one. */
    @JvmField
    var mCharBottom = FloatArray(maxLength)

    /** The paint of the newest character while it animates in. */
    @JvmField
    var animatedTextPaint: Paint? = null

    /** The caller's click listener; a click first moves the cursor to the end. */
    @JvmField
    var externalClickListener: OnClickListener? = null

    init {
        background = null
        isCursorVisible = false
        isLongClickable = false
        setTextIsSelectable(false)
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        customSelectionActionModeCallback = NoActionMode
        imeOptions = EditorInfo.IME_ACTION_DONE
        setOnEditorActionListener(HideKeyboardOnDone(context, this))
        // The cursor always stays at the end, whether the slots are tapped or long-pressed.
        super.setOnClickListener(SelectionClickListener(this))
        super.setOnLongClickListener(SelectionLongClickListener(this))
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        externalClickListener = listener
    }

    fun setMaxLength(length: Int) {
        maxLength = length
        filters = arrayOf(InputFilter.LengthFilter(length))
        mCharBottom = FloatArray(length)
        invalidate()
    }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        pinListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Runs from the superclass constructor too, before the fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (mCharBottom == null || text == null) return
        if (lengthAfter > lengthBefore && text.isNotEmpty() && text.length <= mCharBottom.size) {
            animateIn(text.length - 1)
        }
        if (text.length == maxLength) pinListener?.onTextEntered(text)
    }

    private fun animateIn(index: Int) {
        val paint = Paint(charPaint)
        animatedTextPaint = paint
        val bottom = height - paddingBottom - lineHeight - slotSpace
        ValueAnimator.ofFloat(paint.textSize * 1.5f, charPaint.textSize).apply {
            duration = 200
            addUpdateListener(PaintTextSizeListener(this@SecureSimpleEditText))
            start()
        }
        ValueAnimator.ofInt(0, 255).apply {
            duration = 200
            addUpdateListener(PaintAlphaListener(this@SecureSimpleEditText))
            start()
        }
        ValueAnimator.ofFloat(height.toFloat(), bottom).apply {
            duration = 300
            addUpdateListener(CharBottomListener(this@SecureSimpleEditText, index))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val slots = mCharBottom.size
        if (slots == 0) return
        charPaint.color = currentTextColor
        charPaint.textSize = textSize
        charPaint.textAlign = Paint.Align.CENTER
        linePaint.color = currentTextColor
        val available = width - paddingLeft - paddingRight
        val slotWidth = (available - slotSpace * (slots - 1)) / slots
        val lineY = (height - paddingBottom).toFloat() - lineHeight
        val restingBottom = lineY - slotSpace
        val value = text?.toString().orEmpty()
        val variation = inputType and InputType.TYPE_MASK_VARIATION
        val masked = variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
        for (i in 0 until slots) {
            val left = paddingLeft + i * (slotWidth + slotSpace)
            canvas.drawLine(left, lineY, left + slotWidth, lineY, linePaint)
            if (i < value.length) {
                val shown = if (masked) "\u2022" else value[i].toString()
                val newest = i == value.length - 1 && animatedTextPaint != null
                val paint = if (newest) animatedTextPaint!!.also { val a = it.alpha; it.color = currentTextColor; it.alpha = a } else charPaint
                val bottom = if (newest && mCharBottom[i] != 0f) mCharBottom[i] else restingBottom
                canvas.drawText(shown, left + slotWidth / 2, bottom, paint)
            }
        }
    }

    /** Keeps the copy/paste menu from opening. */
    private object NoActionMode : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) = Unit
    }
}
