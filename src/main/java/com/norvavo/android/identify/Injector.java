/*
 * Package-private class with no members, visible only inside the identify package.
 */
package com.norvavo.android.identify;

class Injector {
}
