/*
 * Narrows the shared menu-info use case contract to entries that carry String values.
 */
package com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data

import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase

interface GetCheckCheckMenuRemoteConfDCPUseCase : GetCheckCheckMenuInfoUseCase<String>
