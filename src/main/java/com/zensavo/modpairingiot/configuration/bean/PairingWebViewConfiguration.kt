/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.zensavo.modpairingiot.configuration.bean

class PairingWebViewConfiguration
