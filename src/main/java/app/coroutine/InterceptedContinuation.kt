package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class InterceptedContinuation : BaseContinuation {
    /**
     * Initializes a new continuation instance with completion [completion]
     * and the given [_context].
     */
    public constructor(completion: Continuation<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    /**
     * Initializes a new continuation instance with completion [completion]
     * and the context of the given [completion].
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    private val _context: CoroutineContext?

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Throws when built with a null context, such as a null completion.
     */
    override public val context: CoroutineContext
        get() = _context!!

    /**
     * The interceptor is asked once and its result is cached. With no interceptor, this
     * continuation is used as is.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper made by the interceptor needs releasing, and such a wrapper exists only
        // when an interceptor is present.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Marks this continuation finished, so intercepted() stops asking the interceptor.
        this.intercepted = CompletedContinuation
    }
}
