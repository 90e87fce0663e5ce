/*
 * Keeps one entry in a shared list only while a lifecycle owner is between start and stop:
 * ON_START adds the entry and ON_STOP removes it.
 */
package app.visiblelist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.LifecycleObserverItem;

import java.util.List;

public final class PopulateVisibleListObserver implements LifecycleEventObserver {
    public final List items;
    public final LifecycleObserverItem entry;

    public PopulateVisibleListObserver(List list, LifecycleObserverItem lifecycleObserverItem) {
        this.items = list;
        this.entry = lifecycleObserverItem;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        List items = this.items;
        LifecycleObserverItem entry = this.entry;
        gk.f_2.S(items, "$this_PopulateVisibleList");
        gk.f_2.S(entry, "$entry");
        // The contains check stops a repeated ON_START from adding a duplicate.
        if (event == Lifecycle.Event.ON_START && !items.contains(entry)) {
            items.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // Removing an entry that is absent leaves the list unchanged.
            items.remove(entry);
        }
    }
}
