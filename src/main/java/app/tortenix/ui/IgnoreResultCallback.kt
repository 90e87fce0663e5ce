package app.tortenix.ui

import androidx.activity.result.ActivityResult

/**
 * Callback used to ignore the received [ActivityResult].
 */
internal val IgnoreResultCallback = { _: ActivityResult -> }
