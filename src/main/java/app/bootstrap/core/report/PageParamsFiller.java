/*
 * Fills the order-list request body for OrderApi.loadOrderPage. That method passes in the same
 * timestamp, signature, user id, token and paging values it signed, plus the keyword.
 */
package app.bootstrap.core.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

/** 分页请求参数填充：填充订单列表请求体的查询字段。 */
public final class PageParamsFiller extends Lambda implements Function1 {
   public final long timestamp;

   public final String sign;

   public final String userId;

   public final String token;

   public final int page;

   public final int pageSize;

   public final String keyword;

   public PageParamsFiller(long timestamp, String sign, String userId, String token, int page, int pageSize,
                           String keyword) {
      super(1);
      this.timestamp = timestamp;
      this.sign = sign;
      this.userId = userId;
      this.token = token;
      this.page = page;
      this.pageSize = pageSize;
      this.keyword = keyword;
   }

   /**
    * Writes eight entries: the first value is an empty string, as in the signed map, followed by
    * the constructor values in field order. A null keyword is dropped rather than stored, because
    * org.json's put removes a key when the value is null.
    */
   public final void fillPageParams(JSONObject body) {
      try {
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sign);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.userId);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.token);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.page);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.pageSize);
         body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.keyword);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object invoke(Object body) {
      // Function1 entry point: it casts to JSONObject, fills it, and returns Unit.
      this.fillPageParams((JSONObject)body);
      return Unit.INSTANCE;
   }

   // 不声明受检异常直接抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
