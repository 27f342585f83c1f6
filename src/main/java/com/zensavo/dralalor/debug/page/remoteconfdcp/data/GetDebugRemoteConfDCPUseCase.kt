/*
 * Narrows the generic debug-info use case to String-valued entries.
 */
package com.zensavo.dralalor.debug.page.remoteconfdcp.data

import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase

interface GetDebugRemoteConfDCPUseCase : GetDebugInfoUseCase<String>
