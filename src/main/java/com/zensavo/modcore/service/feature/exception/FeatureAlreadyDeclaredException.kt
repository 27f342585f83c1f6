/*
 * Plain exception type with no message or cause of its own.
 */
package com.zensavo.modcore.service.feature.exception

class FeatureAlreadyDeclaredException : Exception()
