/*
 * Holds one nullable value, exposed to Java as a plain field.
 */
package concurrent.sync

internal class Empty(@JvmField val value: Any?) {

    override fun toString(): String = "Empty[$value]"

}
