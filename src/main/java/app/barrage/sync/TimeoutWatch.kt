/*
 * Runs pollingLoop with a shared running flag under a ten-second limit, calling onDone(false) when
 * no result arrives in time.
 */
package app.barrage.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

suspend fun runWithTimeout(viewModel : BarrageViewModel, onDone: (Boolean) -> Unit) {

        val isRunning = Ref.BooleanRef()
        isRunning.element = true

        val timeout = 10000L

        val result = withTimeoutOrNull<String>(timeout){ pollingLoop(isRunning, viewModel, onDone) }

        // 超时未得到结果时回调失败
        if (result == null) {

            onDone(false)
        }
        else Unit

}
