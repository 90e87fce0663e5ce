/*
 * Opens a URL given as a string and returns a buffered stream over its response, suspending the
 * caller until a stream is obtained or an IOException is raised.
 */
package app.net.stream

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.usecase.CoroutineUseCase
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class OpenUrlStreamUseCase constructor(
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, BufferedInputStream>(dispatcherProvider) {

    override suspend fun execute(parameter: String): BufferedInputStream {
        // The connection is opened synchronously inside this block on whatever thread runs
        // execute. A malformed URL raises MalformedURLException, an IOException, which reaches the
        // caller. The caller must close the returned stream.
        return suspendCancellableCoroutine { continuation ->
            try {
                val uri = URL(parameter)
                val urlConnection = uri.openConnection()
                val bufferedInputStream = BufferedInputStream(urlConnection.getInputStream())
                continuation.resume(bufferedInputStream)
            } catch (e: FileNotFoundException) {
                continuation.resumeWithException(e)
            } catch (e: IOException) {
                continuation.resumeWithException(e)
            }

        }
    }
}
