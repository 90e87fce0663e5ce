package app.insurance.recharge

import kotlin.jvm.internal.Lambda

internal class IndexedItemMapper(
    private val delegate: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    /**
     * index must lie within items, or get throws.
     */
    override fun invoke(index: Int): Any? {
       return delegate.invoke(items.get(index))
    }
}
