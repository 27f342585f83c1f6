/*
 * Unchecked exception that only passes its optional message to RuntimeException.
 */
package com.zensavo.modimageloader.exception

class NoSizeManagementConfiguredException(message: String?) : RuntimeException(message)
