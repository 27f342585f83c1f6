/*
 * Empty binding-id holder for this module; it declares no ids.
 */
package com.zensavo.modpairingiotwithwebview;

public class BR {
}
