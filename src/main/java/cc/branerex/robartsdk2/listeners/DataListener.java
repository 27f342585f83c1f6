/*
 * Marker interface with no methods; each subtype fixes DataType to the data it receives.
 */
package cc.branerex.robartsdk2.listeners;

public interface DataListener<DataType> {

}
