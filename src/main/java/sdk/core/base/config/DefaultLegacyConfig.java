package sdk.core.base.config;

/**
 * The legacy config that a host may hand to the SDK; this app supplies none.
 */
public class DefaultLegacyConfig {
}
