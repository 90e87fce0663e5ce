package app.gold.passbook2

internal class ItemKeyLambda(
    private val mapper: Function1<Any?, Any?>,
    private val list: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Maps the item at the given index; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        return this.mapper(this.list[index])
    }
}
