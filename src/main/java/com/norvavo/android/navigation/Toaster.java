/*
 * Declares a public class whose only member is an empty constructor.
 */
package com.norvavo.android.navigation;

public class Toaster
{

    public Toaster()
    {
    }
}
