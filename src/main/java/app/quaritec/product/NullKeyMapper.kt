/*
 * Maps every item to null, whatever its value.
 */
package app.quaritec.product

internal class NullKeyMapper : Function1<Any?, Any?> {
    override operator fun invoke(item: Any?): Any? = null
}
