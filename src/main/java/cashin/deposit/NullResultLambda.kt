package cashin.deposit

/**
 * Content-type lambda that returns null for every item.
 */
object NullResultLambda : Function1<Any?, Any?> {
    /**
     * Every item gets the same null content type, whatever the input.
     */
    override fun invoke(item: Any?): Any? = null
}
