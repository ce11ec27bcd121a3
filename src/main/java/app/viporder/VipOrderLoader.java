/*
 * Loads pages of VIP orders, passing page data to success or an error string to error;
 * refreshVipOrders takes the same callback pair.
 */
package app.viporder;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * VIP 订单分页数据加载接口
 */
public interface VipOrderLoader {
    void loadVipOrders(
        Function1<? super ReturnPageData<VipOrder>, Unit> success,
        Function1<? super String, Unit> error
    );

    void refreshVipOrders(
        Function1<? super ReturnPageData<VipOrder>, Unit> success,
        Function1<? super String, Unit> error
    );
}
