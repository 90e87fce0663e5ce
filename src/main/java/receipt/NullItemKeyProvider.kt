/*
 * Function object that maps every item, including null, to null.
 */
package receipt

internal object NullItemKeyProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
