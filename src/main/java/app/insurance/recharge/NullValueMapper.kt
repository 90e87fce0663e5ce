/*
 * Returns null for any item passed in and ignores its argument.
 */
package app.insurance.recharge

import kotlin.jvm.internal.Lambda

internal object NullValueMapper : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
