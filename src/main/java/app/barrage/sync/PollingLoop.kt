/*
 * Calls the view model's fetch in a loop until it reports that polling should stop, then calls
 * stopPolling(true) on the main dispatcher.
 */
package app.barrage.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import sdk.app.core.host.StringDecoder

internal suspend fun CoroutineScope.pollingLoop(
    flag: Ref.BooleanRef,
    viewModel: BarrageViewModel,
    stopPolling: (Boolean) -> Unit
): String {
    while (isActive) {
        // When the flag is set, the first wait is 2000 ms instead of 1000 ms; the flag is cleared
        // right after, so later waits are 1000 ms.
        delay(if (flag.element) 2000L else 1000L)

        flag.element = false

        val shouldStop = viewModel.fetchSuspend()

        if (shouldStop) {
            withContext(Dispatchers.Main) {
                stopPolling(true)
                // Cancelling this scope ends the polling
                cancel()
            }
        }
    }
    return StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
