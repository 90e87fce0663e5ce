/*
 * Nested-scroll connection that returns zero from both hooks, so the full available delta stays
 * with the scrolling child and anything left over passes on to the parents.
 */
package app.aeps.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

// Consumes no scroll, before or after the child scrolls.
internal class AepsScrollBehavior : NestedScrollConnection {

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        available.y
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = Offset.Zero
}
