/*
 * Wraps a continuation so that it resumes exactly as the wrapped one would while reporting a
 * different coroutine context. Results pass straight through. The frame links back to the wrapped
 * continuation, so stack traces walk from here to its caller.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Runs [uCont] under [context] while keeping its caller's frame for stack traces.
 */
internal class StackFrameContinuation<T>(
    private val uCont: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Null when the wrapped continuation is not itself a stack frame, which ends the walk here.
     */
    override val callerFrame: CoroutineStackFrame? get() = uCont as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) {
        uCont.resumeWith(result)
    }

    /**
     * Returning null adds no trace element for this frame itself.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
