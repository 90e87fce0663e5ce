package sharing

import kotlinx.coroutines.flow.SharingStarted

private const val StopTimeoutMillis: Long = 5000

/**
 * Sharing policy for screen state: keeps the upstream active while the view collects and for
 * five seconds after (so a configuration change does not restart it).
 */
val WhileViewSubscribed: SharingStarted = SharingStarted.WhileSubscribed(StopTimeoutMillis)
