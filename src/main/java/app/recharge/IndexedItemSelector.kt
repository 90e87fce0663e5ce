package app.recharge

import com.renreren.model.recharge.BillerDetails

    // Maps a list index to the selector's result for the item at that index.
    internal class IndexedItemSelector(private val selector: (BillerDetails) -> Any?, private val items: List<BillerDetails>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            // Throws IndexOutOfBoundsException for an index outside items; callers bound it by
            // items.size.
            return selector(items[index])
        }
    }
