/*
 * Maps any argument to null and is used as the content type function for lazy list items.
 */
package app.pin

object NullKeyFunction : Function1<Any, Any?> {
    override fun invoke(question: Any): Any? = null
}
