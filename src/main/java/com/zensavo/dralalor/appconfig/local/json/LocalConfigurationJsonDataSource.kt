/*
 * Declares an interface with no members, which LocalConfigurationJsonDataSourceImpl implements.
 */
package com.zensavo.dralalor.appconfig.local.json

interface LocalConfigurationJsonDataSource {}
