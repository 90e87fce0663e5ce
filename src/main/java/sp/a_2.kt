package sp

import zp.b_2
import zp.c_2

open class a_2 : rp.a_2() {
    // Uses the platform random source unless the SDK level is known to be below 24.
    final override fun b(): c_2 {
        return if (a_3.a != null && a_3.a!! < 24) {
            b_2()
        } else {
            aq.a_2()
        }
    }

    object a_3 {
        /**
         * Reads SDK_INT by reflection, so this also runs where Android classes are absent. Any
         * failure or non-positive value gives null, which selects aq.a_2.
         */
        val a = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            sdkIntField[null] as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
