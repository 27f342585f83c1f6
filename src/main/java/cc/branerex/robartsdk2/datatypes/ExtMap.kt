/*
 * A BaseMap subclass that adds no members of its own.
 */
package cc.branerex.robartsdk2.datatypes

public class ExtMap : BaseMap() {


}
