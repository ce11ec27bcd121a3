package app.barrage.sync

import app.barrage.core.net.ServiceEndpoint
import app.barrage.presenter.BasePresenter
import app.bootstrap.core.report.OrderApi
import app.viporder.VipOrderLoader
import com.brilaria.lazyprofit.bean.ReturnPageData
import com.brilaria.lazyprofit.bean.VipOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The VIP order service's base: the order api on the service's endpoint, and the user's orders loaded page by page
 * (refresh starts again from the first page).
 */
abstract class BaseSyncService : BasePresenter(), VipOrderLoader {
    /**
     * Empty urls until setBaseServiceUrl runs, so the endpoint must be set before any page is
     * loaded.
     */
    var api: OrderApi = OrderApi("", "")
    var nextPage = 1
    private var refreshCount = 0

    fun setBaseServiceUrl(endpoint: ServiceEndpoint) {
        api = OrderApi(endpoint.baseUrl, endpoint.statusUrl)
    }

    override fun loadVipOrders(success: (ReturnPageData<VipOrder>) -> Unit, error: (String) -> Unit) {
        runInScope {
            try {
                // The refresh count is taken before the IO call and compared after it. On a
                // mismatch the page is dropped and neither callback runs.
                val requestedAt = refreshCount
                val page = withContext(Dispatchers.IO) { loadPage(nextPage) }
                if (requestedAt != refreshCount) {
                    // A refresh started meanwhile; this page belongs to the previous list.
                } else if (page == null) {
                    error("")
                } else {
                    // The page is stamped with the number it was asked for, then nextPage moves
                    // on: after pages 1 and 2, the next load asks for 3.
                    page.setCurrentPage(nextPage.toLong())
                    nextPage++
                    success(page)
                }
            } catch (e: Exception) {
                error(e.toString())
            }
        }
    }

    override fun refreshVipOrders(success: (ReturnPageData<VipOrder>) -> Unit, error: (String) -> Unit) {
        // Reset before the count changes, so the load below starts at page 1 and any older load in
        // flight is ignored.
        nextPage = 1
        refreshCount++
        loadVipOrders(success, error)
    }

    // OrderApi's page call is a suspending call to the pay server.
    private suspend fun loadPage(page: Int): ReturnPageData<VipOrder>? = api.loadOrderPage(page, 20, "")
}
