/*
 * A read-only Int StateFlow over a private MutableStateFlow. Reads and collection go to that flow,
 * and only increment changes it.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The number of collectors of a [SharedFlowBase], moved by [increment].
 */
internal class SubscriptionCountStateFlow(initialValue: Int) : StateFlow<Int> {
    private val count = MutableStateFlow(initialValue)

    override val value: Int get() = count.value
    override val replayCache: List<Int> get() = count.replayCache

    override suspend fun collect(collector: FlowCollector<Int>): Nothing = count.collect(collector)

    /**
     * update retries its compare-and-set until it succeeds, so concurrent increments are not lost;
     * a negative delta lowers the count.
     */
    fun increment(delta: Int) = count.update { it + delta }
}
