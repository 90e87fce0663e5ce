/*
 * The same null-returning mapper as NullMapper, paired with MappedItemMapperAlt in
 * MiniStatementScreen.
 */
package ministatement

val NullMapperAlt: (Any?) -> Any? = { null }
