/*
 * Empty interface, implemented by AspiIotRemoteSebDataSourceImpl.
 */
package com.zensavo.dralalor.iot.datasource

interface AspiIotRemoteDataSource {
}
