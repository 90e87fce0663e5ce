/*
 * Retry policy for composition loading that always answers false, so no failed load is attempted
 * again.
 */
package lottie.compose

internal class LottieCompositionErrorHandler : suspend (Int, Throwable) -> Boolean {
    override suspend fun invoke(attempt: Int, error: Throwable): Boolean {
      return false
    }
}
