/*
 * Declares a class with no members that implements the already-displayed data source interface.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.tipoff.datasource

class MultiMapTipOffAlreadyDisplayedRepository : MultiMapTipOffAlreadyDisplayedDataSource
