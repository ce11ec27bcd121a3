/*
 * Acts as the Kotlin lazy initializer for SyncManager.channelLazy, creating a new ChannelResolver
 * on each invoke; the lazy caches the first result.
 */
package app.bootstrap;

import app.channel.ChannelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateFactory extends Lambda<ChannelResolver> implements
    Function0<ChannelResolver> {

  public static final StateFactory INSTANCE = new StateFactory();

  public StateFactory() {
    // An arity of 0 matches Function0, which takes no arguments.
    super(0);
  }

  @Override
  public final ChannelResolver invoke() {
    return new ChannelResolver();
  }
}
