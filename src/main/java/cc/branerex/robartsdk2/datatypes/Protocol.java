/*
 * Four protocol constants with no data or behavior.
 */
package cc.branerex.robartsdk2.datatypes;

public enum Protocol {
  NONE, HTTP, AP, IOT
}
