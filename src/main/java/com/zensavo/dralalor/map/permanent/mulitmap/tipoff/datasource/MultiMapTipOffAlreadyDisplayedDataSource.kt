/*
 * Declares an interface with no members for the already-displayed data source.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.tipoff.datasource

interface MultiMapTipOffAlreadyDisplayedDataSource
