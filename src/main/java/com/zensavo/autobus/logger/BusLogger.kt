/*
 * Declares an empty class with no members or behavior.
 */
package com.zensavo.autobus.logger

class BusLogger
