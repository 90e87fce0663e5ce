/*
 * Returns null for any argument; the grid uses it as every item's key.
 */
package app.insurance2

object ItemKeyNull : Function1<Any?, Any?> {
    override operator fun invoke(`it`: Any?): Any? {
        return null
    }
}
