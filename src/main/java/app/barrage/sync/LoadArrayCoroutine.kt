package app.barrage.sync

import app.bootstrap.core.report.Reporter
import ctt.settings.UrlConfig
import org.json.JSONArray

/**
 * Fetches the store's goods sections from the pay server (the same list the page loader preloads).
 */
fun LoadArrayCoroutine(): JSONArray? = Reporter(null, UrlConfig.instance.logUrl, null, null, null, 29, null).fetchAll()
