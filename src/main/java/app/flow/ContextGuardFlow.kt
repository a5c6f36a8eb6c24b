/*
 * Wraps a collector so each emitted value reaches it through collectWithContext, which installs
 * the thread context elements of the given context for the length of that emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

/**
 * FlowCollector decorator that emits each value to [flow] within the specified [context].
 */
internal class ContextGuardFlow(flow: FlowCollector<Any?>, private val context: CoroutineContext): FlowCollector<Any?> {
    private val collector: suspend (Any?) -> Unit = {
        flow.emit(it)
    }
    /**
     * Computed once from the context and reused by every emit call.
     */
    private val countOrElement = threadContextElements(context)

    override suspend fun emit(value: Any?) {
        context.collectWithContext(value, countOrElement, collector)
    }
}
