// Part of the Tinker stand-in (this build cannot fetch Tinker): the service that receives a patch result. This build
// applies no patch, so it is never started.
package org.tinker;

import com.tencent.tinker.lib.service.AbstractResultService;

public class AppTinkerResult extends AbstractResultService {
}
