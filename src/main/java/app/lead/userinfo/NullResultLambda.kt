/*
 * Shared one-argument function that ignores its input and returns null.
 */
package app.lead.userinfo

import kotlin.jvm.internal.Lambda

object NullResultLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
