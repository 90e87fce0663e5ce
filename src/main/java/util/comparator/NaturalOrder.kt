/*
 * Orders by a.compareTo(b); reversed() returns the ReverseOrder singleton, allocating nothing.
 */
package util.comparator

internal object NaturalOrder : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder

}
