/*
 * Turns a suspended Retrofit call into a shared Result type for subclasses. execute first checks
 * connectivity through the Context held by CoroutineContextHolder, and it returns a NO_INTERNET
 * error without running the block when offline. Otherwise it maps the outcome. A ResultData whose
 * status and action are both SUCCESS becomes Success, and other ResultData bodies become
 * recoverable errors that carry the server message. Empty bodies, HTTP failures and exceptions
 * become non-recoverable errors, while cancellation is rethrown.
 */
package api2

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import app.interceptor.CoroutineContextHolder
import com.renreren.model.VerifyUserLogin
import com.renreren.shared.result.Action
import com.renreren.shared.result.ActionStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.ResultData
import com.renreren.shared.result.Status
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

abstract class RemoteRepository(
    private val networkUtils :  CoroutineContextHolder
) {
    /**
     * A Success result needs T to be a ResultData type; any other body type yields a generic
     * non-recoverable error even on a 2xx response.
     */
    suspend fun <T> execute(block: suspend () -> Response<T>): Result<T> {
            val context: Context=networkUtils.context
            val connMgr: ConnectivityManager =
                context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // When no network is active this is null, which makes isConnected null and routes to
            // the offline branch.
            val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
            val isConnected: Boolean? = networkInfo?.isConnectedOrConnecting
            // Comparing with true treats both false and null as offline.
            if (isConnected == true){
                try {
                    val response = block()
                    if (response.isSuccessful()) {
                        val data = response.body()
                        if (data !=null) {
                            // T is erased at runtime, so this check confirms that the body has the
                            // status and message fields before they are read.
                            if(data is ResultData<*>) {
                                return when {
                                    // Both fields must be SUCCESS; for example, status SUCCESS
                                    // with action OTP_SEND falls through and comes back as a
                                    // recoverable error.
                                    data.status.status == Status.SUCCESS && data.status.action == Action.SUCCESS -> {
                                        Result.Success(data)
                                    }else->{
                                    // Fall back to an unknown status when the server sent an incomplete one
                                    val status = when {
                                        (data.status.status == null || data.status.action == null) -> ActionStatus(Status.NO_STATUS,
                                                              Action.UNKNOWN)
                                       else -> data.status
                                    }
                                        // This reads the server's raw action rather than the
                                        // substituted status, and it casts the payload only after
                                        // confirming it is a VerifyUserLogin whose orderId and
                                        // deviceId go into the AppException.
                                        if (data.status.action== Action.OTP_SEND && data.data is VerifyUserLogin){
                                            val msg= when{
                                                data.message.isNullOrEmpty() -> "Something went wrong"
                                                else -> data.message
                                            }
                                            Result.Error.RecoverableError(
                                                AppException(msg,
                                                    status,(data.data as VerifyUserLogin).orderId,(data.data as VerifyUserLogin).deviceId),
                                            )
                                        }else {
                                            val msg = when {
                                                data.message.isNullOrEmpty() -> "Something went wrong"
                                                else -> data.message
                                            }
                                            Result.Error.RecoverableError(
                                                AppException(msg, status)
                                            )
                                        }
                                    }
                                }
                            }
                            else{
                                // A 2xx body of any type other than ResultData is treated as
                                // unusable.
                                return Result.Error.NonRecoverableError(
                                    AppException("Something went wrong"))
                            }



                        } else {
                            // Reached on a 2xx response with a null body; the HTTP reason phrase
                            // becomes the message when present.
                            val msg = when{
                                response.message().isNullOrEmpty() -> "Something went wrong"
                                else -> response.message()
                            }
                            return Result.Error.NonRecoverableError(
                                AppException(msg,ActionStatus(Status.TIME_OUT, Action.UNKNOWN))
                            )

                        }
                    } else {
                        // A 504 gets a retry-later default message and every other failing code
                        // gets the generic one; both use the reason phrase when the server sends
                        // it.
                        if (response.code() ==504){
                            val msg= when{
                                response.message().isNullOrEmpty() -> "Please try again later"
                                else -> response.message()
                            }
                            return Result.Error.NonRecoverableError(
                                AppException(msg,ActionStatus(Status.TIME_OUT, Action.UNKNOWN))
                            )
                        }else {
                            val msg= when{
                                response.message().isNullOrEmpty() -> "Something went wrong"
                                else -> response.message()
                            }
                            return Result.Error.NonRecoverableError(
                                AppException(msg,ActionStatus(Status.TIME_OUT, Action.UNKNOWN))
                            )
                        }
                    }
                }catch(e: SocketTimeoutException){
                    // A socket timeout from the call is reported with a TIME_OUT status and a
                    // retry-later message.
                    return Result.Error.NonRecoverableError(
                        AppException("Please try again later", ActionStatus(Status.TIME_OUT, Action.UNKNOWN))
                    )

                }catch (e: CancellationException){
                    // Coroutine cancellation uses this exception type, so rethrowing it lets the
                    // caller's coroutine stop instead of the generic catch turning it into a
                    // result.
                    throw e
                }catch (e : Exception){
                    // Only the exception message is logged, and the caller gets a fixed message
                    // with no explicit status.
                    Log.e("errrrorrr  ",e.message.toString())
                    return Result.Error.NonRecoverableError(
                        AppException("Something went wrong")
                    )
                }
            }else{
                // The block is never invoked here, so no request is attempted while offline.
                return Result.Error.NonRecoverableError(
                    AppException("Internet is not available", ActionStatus(Status.NO_INTERNET, Action.MESSAGE))
                )
            }
    }
}
