/*
 * Declares EventContextUtils as a class with no members or behavior.
 */
package com.zensavo.moddatatracking.api.utils

class EventContextUtils
