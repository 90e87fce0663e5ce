package ui.text.style

import h1.ComposeColor
import h2.FontFamily
import h2.FontStyle
import h2.FontWeight
import n2.ColorStyle
import n2.TextAlign
import n2.TextDecoration
import n2.TextForegroundStyle
import q2.TimeValue

/**
 * Bundles span-level, paragraph-level and platform-specific settings; equality and hashing cover
 * all three.
 */
class TextStyle(
    /**
     * Describe the standard properties.
     */
    val spanStyle: SpanStyle,

    /**
     * Describe the properties applied to paragraph.
     */
    val paragraphStyle: ParagraphStyle,

    /**
     * The platform specific text style
     */
    val platformStyle: PlatformTextStyle?
) {

    /**
     * Constructs a [TextStyle]
     *
     * @param spanStyle [SpanStyle] to apply to the entire text.
     * @param paragraphStyle [ParagraphStyle] to be applied.
     */
    constructor(
        spanStyle: SpanStyle,
        paragraphStyle: ParagraphStyle
    ) : this(
        spanStyle = spanStyle,
        paragraphStyle = paragraphStyle,
        platformStyle =
            if (spanStyle.platformStyle == null && paragraphStyle.platformStyle == null) null
            else PlatformTextStyle(spanStyle.platformStyle, paragraphStyle.platformStyle)
    )

    /**
     * Foreground color of the text.
     */
    val color get() = spanStyle.color

    /**
     * Brush of the text foreground, taken from [spanStyle].
     */
    val brush get() = spanStyle.brush

    /**
     * Default text style that could be used as a style mixin
     */
    companion object {
        /**
         * All colors and sizes are Unspecified and every other field is null; merge treats any
         * style equal to this as a no-op.
         */
        val Default = TextStyle()
    }

    /**
     * Construct a TextStyle
     *
     * @param color The text color applied to text.
     * @param fontSize The size of glyphs to use when painting text.
     * @param fontWeight The typeface thickness to use when painting the text.
     * @param fontStyle Normal or italic.
     * @param fontFamily The font family to be used when rendering the text.
     * @param letterSpacing The amount of space to add between each letter.
     * @param textDecoration The decorations to paint on the text (e.g., an underline).
     * @param textAlign The alignment of the text within the lines of the paragraph.
     * @param lineHeight Line height of the paragraph.
     */
    constructor(
        color: ComposeColor = ComposeColor.Unspecified,
        fontSize: TimeValue = TimeValue.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TimeValue = TimeValue.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TimeValue = TimeValue.Unspecified,
    ) : this(
        spanStyle =
            SpanStyle(
                textForegroundStyle =
                    if (color != ComposeColor.Unspecified) {
                        // A specified color is wrapped as a solid color foreground.
                        ColorStyle(color)
                    } else {
                        // An unspecified color becomes the Unspecified foreground rather than a
                        // ColorStyle holding Unspecified.
                        TextForegroundStyle.Unspecified
                    },
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontSynthesis = null,
                fontFamily = fontFamily,
                fontFeatureSettings = null,
                letterSpacing = letterSpacing,
                baselineShift = null,
                textGeometricTransform = null,
                localeList = null,
                background = ComposeColor.Unspecified,
                textDecoration = textDecoration,
                shadow = null,
                platformStyle = null
            ),
        paragraphStyle = ParagraphStyle(
            textAlign = textAlign,
            textDirection = null,
            lineHeight = lineHeight,
            textIndent = null,
            platformStyle = null,
            lineHeightStyle = null
        ),
        platformStyle = null
    )

    /**
     * Copy the TextStyle object.
     */
    fun copy(
        color: ComposeColor = this.color,
        fontSize: TimeValue = spanStyle.fontSize,
        fontWeight: FontWeight? = spanStyle.fontWeight,
        fontFamily: FontFamily? = spanStyle.fontFamily,
        textDecoration: TextDecoration? = spanStyle.textDecoration,
        textAlign: TextAlign? = paragraphStyle.textAlign
    ): TextStyle {
        // Only the six parameters can change; every other span and paragraph field, and
        // platformStyle, is carried over unchanged.
        return TextStyle(
            spanStyle = SpanStyle(
                textForegroundStyle = if (color == this.color) {
                    // An unchanged color keeps the existing foreground style object as is, instead
                    // of rebuilding it from the color alone.
                    spanStyle.textForegroundStyle
                } else {
                    // A changed color rebuilds the foreground with the same Unspecified rule as
                    // the main constructor.
                    if (color != ComposeColor.Unspecified) {
                        ColorStyle(color)
                    } else {
                        TextForegroundStyle.Unspecified
                    }
                },
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = spanStyle.fontStyle,
                fontSynthesis = spanStyle.fontSynthesis,
                fontFamily = fontFamily,
                fontFeatureSettings = spanStyle.fontFeatureSettings,
                letterSpacing = spanStyle.letterSpacing,
                baselineShift = spanStyle.baselineShift,
                textGeometricTransform = spanStyle.textGeometricTransform,
                localeList = spanStyle.localeList,
                background = spanStyle.background,
                textDecoration = textDecoration,
                shadow = spanStyle.shadow,
                platformStyle = spanStyle.platformStyle
            ),
            paragraphStyle = ParagraphStyle(
                textAlign = textAlign,
                textDirection = paragraphStyle.textDirection,
                lineHeight = paragraphStyle.lineHeight,
                textIndent = paragraphStyle.textIndent,
                platformStyle = paragraphStyle.platformStyle,
                lineHeightStyle = paragraphStyle.lineHeightStyle
            ),
            platformStyle = platformStyle
        )
    }

    /**
     * Merge the [other] style into this object by merging its span style and paragraph style.
     *
     * If [other] is null or equal to [Default], this object is returned.
     *
     * @param other the style to be merged into this object.
     */
    fun merge(other: TextStyle?): TextStyle {
        // Returns this same instance, not a copy. Equality, not identity, is checked, so any style
        // equal to Default is skipped.
        if (other == null || other == Default) return this
        // Goes through the two-argument constructor, so platformStyle is rebuilt from the merged
        // span and paragraph platform styles rather than taken from either side; it is null when
        // both are null.
        return TextStyle(
            spanStyle = this.spanStyle.merge(other.spanStyle),
            paragraphStyle = this.paragraphStyle.merge(other.paragraphStyle)
        )
    }

    /**
     * Compares all three parts; must stay consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false

        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Combines the parts with the usual 31 multiplier; a null platformStyle contributes 0.
     */
    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists span fields first, then paragraph fields, read through the owned styles rather than
     * copies.
     */
    override fun toString(): String {
        return "TextStyle(" +
            "color=${spanStyle.color.toString()}, " +
            "brush=${spanStyle.brush}, " +
            "fontSize=${spanStyle.fontSize}, " +
            "fontWeight=${spanStyle.fontWeight}, " +
            "fontStyle=${spanStyle.fontStyle}, " +
            "fontSynthesis=${spanStyle.fontSynthesis}, " +
            "fontFamily=${spanStyle.fontFamily}, " +
            "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
            "letterSpacing=${spanStyle.letterSpacing}, " +
            "baselineShift=${spanStyle.baselineShift}, " +
            "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
            "localeList=${spanStyle.localeList}, " +
            "background=${spanStyle.background.toString()}, " +
            "textDecoration=${spanStyle.textDecoration}, " +
            "shadow=${spanStyle.shadow}, " +
            "textAlign=${paragraphStyle.textAlign}, " +
            "textDirection=${paragraphStyle.textDirection}, " +
            "lineHeight=${paragraphStyle.lineHeight}, " +
            "textIndent=${paragraphStyle.textIndent}, " +
            "platformStyle=$platformStyle" +
            "lineHeightStyle=${paragraphStyle.lineHeightStyle}" +
            ")"
    }
}
