/*
 * Uses reflection on the held WindowManager to read its internal list of root views, then scans
 * that list for a visible content view and returns the Activity behind it. getViews first looks
 * for a field named mGlobal or mWindowManager and, if one is found, reads mViews from that inner
 * object instead of from the manager. getTopActivity builds on getViews and returns null when
 * nothing matches. The windowManager field must be assigned before either call.
 */
package com.norvavo.android.util.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;

import com.norvavo.android.log.LibLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WindowManagerWrapper
{
    public WindowManager windowManager = null;

    public final List getViews() 
    {
        final Object windowManager = this.windowManager;

        Field viewsField;
        Field instanceField;
        // Only fields declared on the manager's own class are scanned, not inherited ones.
        final Field[] fields = windowManager.getClass().getDeclaredFields();

        // Find the inner field that holds the global window manager, if any
        instanceField = null;
        try
        {
            for (final Field field : fields)
            {
                if ("mGlobal".equals(field.getName()))
                {
                    instanceField = windowManager.getClass().getDeclaredField("mGlobal");
                    break;
                }
                else if ("mWindowManager".equals(field.getName()))
                {
                    instanceField = windowManager.getClass().getDeclaredField("mWindowManager");
                    break;
                }
            }
        }
        catch (final NoSuchFieldException ignored)
        {
        }


        // With neither field present, the manager itself is searched for mViews.
        Object instance = windowManager;
        if (instanceField != null)
        {
            instanceField.setAccessible(true);
            try
            {
                instance = instanceField.get(windowManager);
            }
            catch (final IllegalAccessException ignored)
            {
                // Any reflection failure yields an empty list, so callers see no views rather than
                // an exception.
                return new ArrayList<View>();
            }
        }

        try
        {
            viewsField = instance.getClass().getDeclaredField("mViews");
            viewsField.setAccessible(true);

            // The object held in mViews is returned directly, so callers work on that same list.
            return (List) viewsField.get(instance);
        }
        catch (final NoSuchFieldException ignored)
        {
            return new ArrayList<View>();
        }
        catch (final IllegalAccessException ignored)
        {
            return new ArrayList<View>();
        }
    }

    public final Activity getTopActivity()
    {
        final List views = getViews();
        // Iterates from the last index down, so later entries are checked before earlier ones.
        for (int i = views.size() - 1; i >= 0; i--)
        {
            View view = (View) views.get(i);
            // Views without a content child give null here and are skipped.
            View decorView = view.findViewById(android.R.id.content);
            if (decorView != null && decorView.getVisibility() == View.VISIBLE)
            {
                Context context = decorView.getContext();
                // Unwraps ContextWrapper layers one base context at a time until an Activity
                // appears; a context that is not a wrapper ends the loop.
                while(context instanceof ContextWrapper) {
                	if(context instanceof Activity) {
                		LibLog.logAlways("Activity = " + context);
                		return (Activity) context;
                	}
                	context = ((ContextWrapper)context).getBaseContext();
                }
                
                // No Activity was found in the wrapper chain.
                return null;
            }
        }
        return null;
    }
}
