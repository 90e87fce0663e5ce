package app.store2

import m0.g0_2

internal suspend fun clearLocationCoroutine(mapStoreState: g0_2) {
    // Makes the same call as setMapTabCoroutine, without changing the tab.
    mapStoreState.b.m()
}
