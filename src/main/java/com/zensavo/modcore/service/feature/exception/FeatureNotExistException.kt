/*
 * Another plain exception type, carrying no message or cause.
 */
package com.zensavo.modcore.service.feature.exception

class FeatureNotExistException : Exception()
