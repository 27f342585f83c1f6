/*
 * Holds only a public Android Context field, with no methods.
 */
package com.norvavo.android.util;

import android.content.Context;

public class AnimationLoader
{
	public Context context;
}
