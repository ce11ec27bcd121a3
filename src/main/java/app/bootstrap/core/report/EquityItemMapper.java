/*
 * Adapts the order-submit response for ApiClient.postJson. It is a stateless singleton Kotlin
 * function of one argument that hands the raw body to EquityJsonParser.parseToken and returns its
 * EquityFlag.
 */
package app.bootstrap.core.report;

import app.equity.EquityFlag;
import app.client.bootstrap.channel.EquityJsonParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 下单响应解析：将下单结果解析为 EquityItem。 */
public final class EquityItemMapper extends Lambda<EquityFlag> implements Function1<Object, EquityFlag> {
   public static final EquityItemMapper INSTANCE = new EquityItemMapper();

   public EquityItemMapper() {
      super(1);
   }

   @Override
   public final EquityFlag invoke(Object body) {
      return EquityJsonParser.INSTANCE.parseToken(body);
   }
}
