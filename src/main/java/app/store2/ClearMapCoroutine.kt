package app.store2

import m0.g0_2

/**
 * Makes a single call on mapStoreState.b and changes nothing else.
 */
internal suspend fun clearMapCoroutine(mapStoreState: g0_2) {
    mapStoreState.b.l()
}
