/*
 * A sealed set of singleton tokens, each fixing a value type through T: thirteen Float tokens, one
 * List<l1.f_2> token and two tokens typed by RowScope, imported as o_2. Because the class is
 * sealed, a when over TypeToken can be exhaustive.
 */
package valuetype

import androidx.compose.foundation.layout.RowScope as o_2

sealed class TypeToken<T> {
    object FloatTypeB : TypeToken<Float>()
    object FloatTypeG : TypeToken<Float>()
    object FloatTypeD : TypeToken<Float>()
    object FloatTypeE : TypeToken<Float>()
    object FloatTypeM : TypeToken<Float>()
    object FloatTypeH : TypeToken<Float>()
    object FloatTypeL : TypeToken<Float>()

    object ListTypeToken : TypeToken<List<l1.f_2>>()

    object StyleType : TypeToken<o_2>()
    object StyleAltType : TypeToken<o_2>()

    object FloatTypeF : TypeToken<Float>()
    object FloatTypeJ : TypeToken<Float>()
    object FloatTypeK : TypeToken<Float>()
    object FloatTypeN : TypeToken<Float>()
    object FloatTypeO : TypeToken<Float>()
    object FloatTypeP : TypeToken<Float>()
}
