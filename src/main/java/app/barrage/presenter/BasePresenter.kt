/*
 * Presenter base that reaches its view only through a weak reference and runs work in a
 * main-thread coroutine scope; release cancels that scope, after which runInScope starts no new
 * block.
 */
package app.barrage.presenter

import app.barrage.sync.ViewListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BasePresenter : ViewListener {

    var viewRef: WeakReference<ContextProvider>? = null
    val scope: CoroutineScope = MainScope()

    override fun attach(view: ContextProvider) {
        this.viewRef = WeakReference(view)

    }

    override fun detach(view: ContextProvider) {
        this.viewRef?.clear()
        this.viewRef = null

    }

    /**
     * 统一生命周期管理，在这里取消协程
     */

    override fun release() {

        scope.cancel()
    }

    /**
     * @return 当前绑定的视图，未绑定或弱引用已回收则返回 null
     */
    open fun getView(): ContextProvider? { return viewRef?.get() }

    /**
     * Dispatchers.Main matches MainScope's own dispatcher, so each block runs on the main thread.
     */
    fun runInScope(block: suspend CoroutineScope.() -> Unit) { scope.launch(Dispatchers.Main) { block() } }
}
