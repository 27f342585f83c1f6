/*
 * Uppercases the first letter of each word, leaving every other character unchanged.
 */
package com.zensavo.moddatatracking.api.utils

object DevicesUtils {
  fun capitalizeWords(str: String): String {
    if (str.isEmpty()) return str
    val charArray = str.toCharArray()
    // Starting true capitalizes the first letter; non-letters keep the flag set, so "2nd go"
    // becomes "2Nd Go".
    var foundSpace = true
    var result = ""
    for (ch in charArray) {
      if (foundSpace && ch.isLetter()) {
        result += "${ch.uppercaseChar()}"
        foundSpace = false
      } else {
        if (ch.isWhitespace())
          foundSpace = true
        result += ch
      }
    }
    return result
  }
}
