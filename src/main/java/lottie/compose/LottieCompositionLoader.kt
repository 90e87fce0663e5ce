/*
 * Loads a Lottie composition into a shared state holder and asks a retry policy after each failure
 * whether to try again. On success, the composition and its deferred are completed. When the
 * attempts stop, the last error is stored and the deferred fails, unless the state has been
 * disposed.
 */
package lottie.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.lottieComposition
import com.airbnb.lottie.compose.w
import kotlinx.coroutines.CoroutineScope

internal class LottieCompositionLoader(
  private val retryHandler: suspend (Int, Throwable) -> Boolean,
  private val context: Context,
  private val cache: LottieCompositionCache?,
  private val url: String?,
  private val assetName: String,
  private val cacheDir: String,
  private val cacheKeySuffix: String,
  private val compositionState: MutableState<LottieCompositionState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      var attempt = 0
      var lastError: Throwable? = null
      // After a failed attempt, the retry handler decides whether to load again.
      while (compositionState.value.loading.value && (attempt == 0 || retryHandler(attempt, lastError!!))) {
        try {
          val dir = when {
            // Directory names get a leading dot: "cache" becomes ".cache", while ".cache" and a
            // blank name stay as they are.
            cacheDir.isBlank() || cacheDir.startsWith(".") -> cacheDir
            else -> ".$cacheDir"
          }
          val composition = context.lottieComposition(
            cache,
            url.w(),
            assetName.w(),
            dir,
            cacheKeySuffix
          )
          val state = compositionState.value
          // Locking the state and checking isDisposed inside the lock stops a disposed state from
          // receiving a composition.
          synchronized(state) {
            if (!state.isDisposed) {
              state.composition.value = composition
              state.deferred.complete(composition)
            }
          }
          // Returning here skips the error branch below.
          return
        } catch (e: Throwable) {
          lastError = e
          attempt++
        }
      }
      // If the loop never ran, lastError is null and nothing is reported.
      if (!compositionState.value.isDisposed && lastError != null) {
        val state = compositionState.value
        synchronized(state) {
          if (!state.isDisposed) {
            state.error.value = lastError
            state.deferred.completeExceptionally(lastError)
          }
        }
      }
    }
}
