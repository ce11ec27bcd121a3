/*
 * Stateless singleton Kotlin function of one argument that OrderApi.loadOrderPage gives to
 * ApiClient.postJson. It hands the raw list response to EquityJsonParser.parsePage and returns the
 * resulting ReturnPageData of VipOrder.
 */
package app.bootstrap.core.report;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import app.client.bootstrap.channel.EquityJsonParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 分页响应解析：将列表响应解析为分页订单数据。 */
public final class PageResultMapper extends Lambda<ReturnPageData<VipOrder>>
        implements Function1<Object, ReturnPageData<VipOrder>> {
   public static final PageResultMapper INSTANCE = new PageResultMapper();

   public PageResultMapper() {
      super(1);
   }

   @Override
   public final ReturnPageData<VipOrder> invoke(Object response) {
      return EquityJsonParser.INSTANCE.parsePage(response);
   }
}
