/*
 * Declares an empty generic marker interface with no members.
 */
package com.zensavo.autobus

interface BusPassenger<T>
