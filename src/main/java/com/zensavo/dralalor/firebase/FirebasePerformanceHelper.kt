/*
 * Declares an internal class with no members or behavior.
 */
package com.zensavo.dralalor.firebase

internal class FirebasePerformanceHelper
