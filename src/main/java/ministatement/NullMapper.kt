/*
 * A mapper that ignores its input and always returns null; MappedItemMapper uses it.
 */
package ministatement

val NullMapper: (Any?) -> Any? = { null }
