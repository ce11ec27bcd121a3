package app.barrage.sync

import android.app.Activity
import app.barrage.ads.RewardAdService
import app.barrage.core.cache.BarrageCache
import app.bootstrap.SdkHost
import app.bootstrap.SyncManager
import app.bootstrap.core.report.Reporter
import com.brilaria.lazyprofit.bean.BarrageAndComment
import ctt.settings.UrlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.core.api.SdkFacade

/**
 * The VIP store page's model: the store's address, its goods (loaded through the cache), the reward ad a purchase
 * runs through, and the wait for the paid state after a purchase (the session is synced until it is valid, for at
 * most ten seconds). It also serves the user's VIP orders.
 */
open class BarrageViewModel : VipOrderService() {
    val repository: BarrageCache = BarrageCache.instance
    var isLoading = false

    fun getVersion(): String? = SdkHost.INSTANCE.getInstance().defaultUrl

    fun loadComments(): List<BarrageAndComment> = repository.barrages

    fun getStoreData(): Any? = repository.loadComments()

    fun requestBarrages(onSuccess: (Int, String) -> Unit, onError: (String) -> Unit) {
        isLoading = true
        // Falls back to the SDK's context when no view is attached, so the request still has a
        // context.
        val context = getView()?.getContext() ?: SdkFacade.getContext()
        runInScope { loadBarrages(context, this@BarrageViewModel, onSuccess, onError) }
    }

    fun launchRefresh(onDone: (Boolean) -> Unit) {
        runInScope { runWithTimeout(this@BarrageViewModel, onDone) }
    }

    // True once the synced session is paid.
    suspend fun fetchSuspend(): Boolean = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so the caller's thread is not held while the session syncs.
        // Validity is read only after runSync returns.
        SyncManager.runSync(Reporter(null, null, null, UrlConfig.INSTANCE.hostUrl, null, 23, null))
        SyncManager.state.isValid()
    }

    fun showAdvert(
        activity: Activity, count: Int, goodsId: String,
        onLoad: (String) -> Unit, onReport: (String, Boolean, String) -> Unit, onReward: (String) -> Unit,
        onError: (String, String, String) -> Unit, onClose: () -> Unit
    ) {
        // Only a failure of the ad is passed on. It reports the goods as not rewarded, then calls
        // onError with the message and an empty third value.
        RewardAdService.show(activity, goodsId) { message ->
            onReport(goodsId, false, message)
            onError(goodsId, message, "")
        }
    }
}
