/*
 * Reads vector drawable attributes through VectorAttributes, using the given XmlPullParser. It
 * also collects in config the combined changingConfigurations of every TypedArray it obtains or
 * reads. Because config is in the primary constructor of a data class, it takes part in equals and
 * hashCode.
 */
package app.vector

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import app.res.ComplexColor
import app.res.VectorAttributes
import org.xmlpull.v1.XmlPullParser

internal data class AndroidVectorParser(val xmlParser: XmlPullParser, var config: Int = 0) {

    fun getInt(array: TypedArray, name: String, resId: Int, default: Int): Int {
        return VectorAttributes.int(array, xmlParser, name, resId, default).also {
            // also runs after the value is read, so the flags are recorded even when the default
            // is returned.
            addConfig(array.changingConfigurations)
        }
    }

    fun getFloat(array: TypedArray, name: String, resId: Int, default: Float): Float {
        return VectorAttributes.float(array, xmlParser, name, resId, default).also {
            addConfig(array.changingConfigurations)
        }
    }

    fun getComplexColor(
        array: TypedArray,
        theme: Resources.Theme?,
        name: String,
        resId: Int
    ): ComplexColor {
        return VectorAttributes.complexColor(array, xmlParser, theme, name, resId).also {
            addConfig(array.changingConfigurations)
        }
    }

    fun getString(array: TypedArray, index: Int): String? {
        val value = array.getString(index)
        addConfig(array.changingConfigurations)
        return value
    }

    fun obtainAttributes(
        res: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        attrs: IntArray
    ): TypedArray {
        // The flags of the newly obtained array are recorded at once, before any value is read
        // from it.
        return VectorAttributes.obtainAttributes(res, theme, set, attrs).also {
            addConfig(it.changingConfigurations)
        }
    }

    fun addConfig(value: Int) {
        // OR only adds flags and never clears them. For example, 0x1 followed by 0x4 gives 0x5.
        config = config or value
    }
}
