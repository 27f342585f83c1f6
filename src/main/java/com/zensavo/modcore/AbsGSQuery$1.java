/*
 * Empty package-private class with no fields or methods.
 */
package com.zensavo.modcore;

class AbsGSQuery$1 {
}
