/*
 * Applies the selector to the provider at the given index, and an index outside the provider list
 * throws.
 */
package app.insurance.recharge

class IndexedProviderSelector(private val selector: Function1<Any?, Any?>,private val providers: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return selector.invoke(providers[index])
    }
}
