/*
 * One shared function object that ignores its argument and always returns null.
 */
package app.cms.details

object NoOpCallback : (Any?) -> Any? {

    override operator fun invoke(p: Any?): Any? {
        return null
    }
}
