/*
 * Submits VIP orders through a service endpoint built from UrlConfig's base and status URLs.
 * submitVipOrder rejects null reference arguments, records a screen event that includes the order
 * id, then starts a SendTask through runInScope. It returns without waiting, and the outcome
 * arrives later through onComplete.
 */
package app.barrage.sync;

import com.brilaria.lazyprofit.bean.VipOrder;

import app.viporder.VipOrderSubmitter;
import app.barrage.core.net.ServiceEndpoint;
import ctt.settings.UrlConfig;
import app.bootstrap.core.events.Tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

/**
 * setBaseServiceUrl and runInScope are called on this instance as inherited members. BlockingSend
 * reaches the request API through getApi on the same instance.
 */
public class VipOrderService extends BaseSyncService implements VipOrderSubmitter {

    /**
     * 创建一个VIP订单提交器的实例。
     * <p>
     * 使用 UrlConfig 中的地址设置服务端点。
     */
    public VipOrderService() {
        // The endpoint is set during construction, so it is in place before any submitVipOrder
        // call reaches getApi through BlockingSend.
        super();

        // 使用UrlConfig中的两个地址创建服务端点
        setBaseServiceUrl(new ServiceEndpoint(UrlConfig.getBaseUrl(), UrlConfig.getStatusUrl()));
    }

    /**
     * 提交VIP订单。
     * <p>
     * 该方法检查传入的参数是否为 null，记录日志，并使用 {@link SendTask} 启动发送任务。
     *
     * @param order      要提交的 {@link VipOrder} 对象。
     * @param onComplete 操作完成时的回调函数，参数为操作是否成功和可能的错误消息。
     */
    @Override
    public void submitVipOrder(VipOrder order, String code, String account, String direction, int volume, String action, Function2<? super Boolean, ? super String, Unit> onComplete) {
        // 确保所有传入参数都不为 null
        Intrinsics.checkNotNullParameter(order, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each check throws as soon as an argument is null, so no tracking event is recorded and
        // no task is started. volume is a primitive int and is not checked.
        Intrinsics.checkNotNullParameter(code, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(account, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(direction, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // onComplete is checked last. A null callback still stops the call before any order is
        // sent.
        Intrinsics.checkNotNullParameter(onComplete, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 记录订单信息
        Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}) + order.getOrderId() + " ", StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 启动发送任务
        runInScope(new SendTask(onComplete, this, order, code, account, direction, volume, action, null));
    }
}
