/*
 * An empty class with no state; the pairing Koin module shares one instance.
 */
package com.zensavo.modpairingiot.utils

class IotPairingActivityForResultHelper
