/*
 * Declares an open, empty base type that map classes can extend.
 */
package cc.branerex.robartsdk2.datatypes

open class BaseMap
