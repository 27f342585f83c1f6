/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norvavo.android.navigation;

class StringResource
{
}
