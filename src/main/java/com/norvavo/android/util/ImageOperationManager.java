/*
 * Keeps a public set of Callback listeners and calls onChanged on each one whenever
 * notifyCallbacks runs.
 */
package com.norvavo.android.util;

import java.util.Set;

public class ImageOperationManager
{
	public Set<Callback> callbacks;

	/**
	 * Notifies every registered callback.
	 */
	public final void notifyCallbacks()
	{
		for (Callback callback : callbacks)
		{
			callback.onChanged();
		}
	}
	
	public interface Callback {
		void onChanged();
	}
}
