/*
 * Unchecked exception whose optional message goes unchanged to RuntimeException.
 */
package com.zensavo.modimageloader.exception

class WrongConfigurationException(message: String?) : RuntimeException(message)
