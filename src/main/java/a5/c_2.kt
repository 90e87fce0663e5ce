package a5

import androidx.compose.runtime.Composer

/**
 * Group sequences that R8 outlined out of the decompiled composables, and the start of Room's
 * generated IN-list queries that it merged into the same class.
 */
object c_2 {
    /** Closes a layout node: its two content groups, the node, then its layout and caller groups. */
    @JvmStatic
    fun g(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    /** Opens three replaceable groups, in the order given. */
    @JvmStatic
    fun h(composer: Composer, first: Int, second: Int, third: Int) {
        composer.startReplaceableGroup(first)
        composer.startReplaceableGroup(second)
        composer.startReplaceableGroup(third)
    }

    /** A new query builder that starts with [sql]. */
    @JvmStatic
    fun f(sql: String): StringBuilder = StringBuilder().append(sql)
}
