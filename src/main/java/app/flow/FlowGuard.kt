@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Wraps this collector so that its values are emitted within [context].
 *
 * @param context The required coroutine context
 */
fun FlowCollector<Any?>.guardFlow(
    context: CoroutineContext
): FlowCollector<Any?> = wrapFlow(this, context)

// Runs `block` with this context's thread context installed and this context as its coroutine context
suspend fun CoroutineContext.collectWithContext(
    value: Any?,
    countOrElement: Any? = threadContextElements(this),
    block: suspend (Any?) -> Unit
): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
    val reverted = updateThreadContext(this, countOrElement)
    try {
        block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(uCont, this))
    } finally {
        // Runs on a normal return, on suspension and on an exception, so the thread context is
        // always restored.
        restoreThreadContext(this, reverted)
    }
}

/**
 * A NopCollector or a SendingCollector is returned as it is and not wrapped again.
 */
fun wrapFlow(flow: FlowCollector<Any?>, context: CoroutineContext): FlowCollector<Any?> =
    if (
        flow is NopCollector ||
        flow is SendingCollector<*>
    ) flow else ContextGuardFlow(flow, context)
