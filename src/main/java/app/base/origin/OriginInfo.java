package app.base.origin;

import sdk.common.origin.OriginConfig;

/**
 * The install's origin under the name the upload queue uses.
 */
public class OriginInfo extends OriginConfig {
}
