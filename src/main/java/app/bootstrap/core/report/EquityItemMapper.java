package app.bootstrap.core.report;

import app.core.sdk.model.EquityItem;
import app.core.sdk.parse.ChannelParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 下单响应解析：将下单结果解析为 EquityItem。 */
public final class EquityItemMapper extends Lambda<EquityItem> implements Function1<Object, EquityItem> {
   public static final EquityItemMapper INSTANCE = new EquityItemMapper();

   public EquityItemMapper() {
      super(1);
   }

   @Override
   public final EquityItem invoke(Object body) {
      return ChannelParser.INSTANCE.parseToken(body);
   }
}
