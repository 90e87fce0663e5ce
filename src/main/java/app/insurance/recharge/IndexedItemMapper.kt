package app.insurance.recharge

import kotlin.jvm.internal.Lambda

internal class IndexedItemMapper(
    private val delegate: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    /**
     * p1 must be a valid index into items, or get throws.
     */
    override fun invoke(p1: Int): Any? {
       return delegate.invoke(items.get(p1))
    }
}
