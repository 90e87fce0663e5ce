/*
 * Wraps a query callback as a one-argument function that passes each query on unchanged.
 */
package app.lead.userinfo

import kotlin.jvm.internal.Lambda

class SearchQueryListener2(val onQueryChanged: (String) -> Unit) : Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(query: String) {
        onQueryChanged(query)
    }
}
