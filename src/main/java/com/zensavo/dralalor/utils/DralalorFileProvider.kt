/*
 * Subclasses AndroidX FileProvider unchanged and adds no behaviour of its own.
 */
package com.zensavo.dralalor.utils

import androidx.core.content.FileProvider

class DralalorFileProvider : FileProvider()
