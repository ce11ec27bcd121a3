package app.viporder;

import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * VIP 下单提交接口，同时继承分页加载接口
 */
public interface VipOrderSubmitter extends VipOrderLoader {
    /**
     * 提交下单
     * @param item 选中的 VIP 项
     * @param callback 结果回调（是否成功，附带消息）
     */
    void submitVipOrder(
        VipOrder item,
        String token,
        String account,
        String channel,
        int qty,
        String remark,
        Function2<? super Boolean, ? super String, Unit> callback
    );
}
