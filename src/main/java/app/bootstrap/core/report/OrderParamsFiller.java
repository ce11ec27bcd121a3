/*
 * Writes the order-submit request body. OrderApi.net builds one with its timestamp, signature and
 * user id plus the order details, and ApiClient.postJson calls invoke with the JSONObject to fill.
 */
package app.bootstrap.core.report;

import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

/** 订单创建请求参数注入：将订单信息注入到下单请求体。 */
public final class OrderParamsFiller extends Lambda implements Function1 {
   public final long timestamp;

   public final String sign;

   public final String userId;

   public final VipOrder order;

   public final String goodsId;

   public final String sellerId;

   public final String remark;

   public final int type;

   public final String kind;

   public OrderParamsFiller(long timestamp, String sign, String userId, VipOrder order, String goodsId,
                            String sellerId, String remark, int type, String kind) {
      super(1);
      this.timestamp = timestamp;
      this.sign = sign;
      this.userId = userId;
      this.order = order;
      this.goodsId = goodsId;
      this.sellerId = sellerId;
      this.remark = remark;
      this.type = type;
      this.kind = kind;
   }

   /**
    * Writes eleven keyed entries in a fixed order, taking the channel and order ids from order, so
    * order must not be null; the constant 6 is sent as is. With org.json, a null value such as a
    * null remark removes that key instead of storing it.
    */
   public final void fillOrderParams(JSONObject body) {
      try {
         body.put( StringDecoder.decode( new byte[]{}, new byte[]{}), this.timestamp);
         body.put( StringDecoder.decode( new byte[]{}, new byte[]{}), this.sign);
         body.put(StringDecoder.decode( new byte[]{}, new byte[]{}), this.userId);
         body.put(StringDecoder.decode( new byte[]{}, new byte[]{}), this.order.getChannelId());
         body.put(StringDecoder.decode( new byte[]{}, new byte[]{}), this.order.getOrderId());
         body.put(StringDecoder.decode( new byte[]{}, new byte[]{}), this.goodsId);
         body.put(StringDecoder.decode( new byte[]{}, new byte[]{}), this.sellerId);
         body.put(StringDecoder.decode( new byte[]{}, new byte[]{}), this.remark);
         body.put(StringDecoder.decode( new byte[]{}, new byte[]{}), this.type);
         body.put(StringDecoder.decode( new byte[]{}, new byte[]{}), 6);
         body.put( StringDecoder.decode( new byte[]{}, new byte[]{}), this.kind);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object invoke(Object body) {
      // The argument must be a JSONObject, or the cast throws ClassCastException.
      this.fillOrderParams((JSONObject)body);
      return Unit.INSTANCE;
   }

   // 不声明受检异常直接抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
