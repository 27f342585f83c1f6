/*
 * Time constants; defaultIntervalMillis is 10000, the connect timeout the connectivity checks use.
 */
package com.zensavo.modcore.service.internet

import java.util.concurrent.TimeUnit

private val oneHourInSeconds = TimeUnit.SECONDS.convert(1, TimeUnit.HOURS)

val defaultIntervalMillis = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
