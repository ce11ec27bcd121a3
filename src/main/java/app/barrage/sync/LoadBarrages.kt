/*
 * Loads a JSON array of sections for the barrage view model and reports the outcome through two
 * callbacks. It uses the repository's cached array when that passes the string check; otherwise it
 * fetches on the IO dispatcher. An array that is obtained is saved back to the repository and
 * parsed into section bundles. The first bundle's paging and identity fields, plus the items of
 * every bundle, are then copied into the repository. onSuccess gets a status code and the array's
 * text, while onError gets a message when the network is unavailable or no array was obtained.
 */
package app.barrage.sync

import android.content.Context
import app.bootstrap.ResourceIdsB
import app.core.sdk.error.ApiException
import app.client.bootstrap.channel.EquityJsonParser
import app.equity.OrderItem
import ctt.aVtcogoa5.Na2t25st.util.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import sdk.app.core.host.StringDecoder

internal suspend fun loadBarrages(
    context: Context,
    viewModel: BarrageViewModel,
    onSuccess: (Int, String) -> Unit,
    onError: (String) -> Unit
) {
    // This check runs first, so nothing is read or fetched offline and isLoading is left
    // unchanged.
    if (!NetworkHelper.instance.isNetworkAvailable(context)) {
        onError(context.getString(ResourceIdsB.noInternetMessage))
        return
    }

    val cachedArray = viewModel.repository.cachedArray
    val cachedJson = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedArray

    // 1: served from the cache, 2: freshly loaded
    var status = 0
    var resultArray: JSONArray? = null

    if (cachedArray != null && cachedArray.toString() != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
        status = 1
        resultArray = cachedArray
    } else {
        try {
            // Fetch failures are caught and logged, which leaves resultArray null and status 0, so
            // the call ends in onError.
            resultArray = withContext(Dispatchers.IO) {
                app.barrage.sync.LoadArrayCoroutine()
            } as JSONArray?
            status = 2
        } catch (e: ApiException) {
            val error = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${e.code}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${e.errorMessage}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${e}"
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Cleared on every path past the network check, whether or not data arrived.
    viewModel.isLoading = false

    if (resultArray != null && resultArray.toString() != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
        // A cache hit is written back here as well.
        viewModel.repository.save(resultArray)

        val bundles = EquityJsonParser.INSTANCE.parseSections(resultArray)
        val allItems = mutableListOf<OrderItem>()

        if (bundles.isNotEmpty()) {
            // Only the first bundle sets page, name and code, and only when it has items.
            if (bundles[0].items.isNotEmpty()) {
                val nextPage = bundles[0].nextPage
                val nextPageText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "$nextPage"
                viewModel.repository.page = nextPage
                viewModel.repository.name = bundles[0].name
                viewModel.repository.code = bundles[0].code
            }
            for (bundle in bundles) {
                if (bundle.items.isNotEmpty()) {
                    allItems.addAll(bundle.items)
                }
            }
        }

        // Items are replaced only when something was collected, so a result whose bundles are all
        // empty keeps the earlier items.
        if (allItems.isNotEmpty()) {
            viewModel.repository.items = allItems
        }

        val resultStr = resultArray.toString()
        onSuccess(status, resultStr)
    } else {
        onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
