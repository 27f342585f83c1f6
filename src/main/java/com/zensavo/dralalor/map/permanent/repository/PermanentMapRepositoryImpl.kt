package com.zensavo.dralalor.map.permanent.repository

/**
 * Number of retries, not total attempts, so a request may run up to four times.
 */
private const val REQUEST_NB_RETRIES = 3L
