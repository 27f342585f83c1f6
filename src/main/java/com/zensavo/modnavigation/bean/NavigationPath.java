package com.zensavo.modnavigation.bean;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Bean defining a step to open an activity.
 */
public final class NavigationPath {
    /**
     * Copied from the Builder; mActivityPath may later differ from mOriginalActivityPath, which
     * keeps the Builder's path.
     */
    public String mTag;
    public String mActivityPath;

    /**
     * Path provided in the {@link Builder}
     */
    public String mOriginalActivityPath;

    /**
     * Uri used to open the activity
     */
    public Uri mUri;

    /**
     * The Builder hands over its own list, so a path and its Builder share these parameters.
     */
    public ArrayList<NavigationParameter> mParameters;

    /**
     * Builds the {@link Uri} used to open the appropriate activity.
     *
     * @param scheme scheme to use
     * @param authority authority to use
     * @return {@link Uri} created for this {@link NavigationPath}
     */

    public final Uri buildUri(String scheme, String authority) {
        // The result is also stored in mUri, so each call overwrites the Uri from any earlier
        // call.
        Uri.Builder builder = new Uri.Builder();
        // Only the first "/" is removed, so "/recipes/list" becomes the encoded path
        // "recipes/list". Throws if mActivityPath is null.
        builder.scheme(scheme).authority(authority).appendEncodedPath(mActivityPath.replaceFirst("/", ""));

        // Iterates the shared list; it must not be null, and parameters with a null value are left
        // out of the query.
        for (NavigationParameter parameter : mParameters) {
            if (parameter.value != null) {
                builder.appendQueryParameter(parameter.name, parameter.value);
            }
        }
        mUri = builder.build();
        return mUri;
    }

    @Override
    public final String toString() {
        // Includes mUri, which stays null until buildUri has been called.
        return "NavigationPath{" +
                "mTag='" + mTag + '\'' +
                ", mActivityPath='" + mActivityPath + '\'' +
                ", mOriginalActivityPath='" + mOriginalActivityPath + '\'' +
                ", mUri=" + mUri +
                ", mParameters=" + mParameters +
                '}';
    }

    /**
     * Simple builder class to simplify creation of {@link NavigationPath}.
     */
    public static class Builder {
        /**
         * The Builder only records a tag, a path and an initially empty parameter list.
         */
        public final String mActivityPath;
        public final String mTag;
        public final ArrayList<NavigationParameter> mParameters;

        /**
         * Constructor
         *
         * @param tag {@link String} used to identify this step
         * @param activityPath {@link String} Path to the activity
         */
        public Builder(String tag, String activityPath) {
            this.mActivityPath = activityPath;
            this.mTag = tag;
            // Starts empty; callers add NavigationParameter entries directly to this public list
            // before build().
            this.mParameters = new ArrayList<>();
        }

        /**
         * Build the {@link NavigationPath}.
         *
         * @return The built {@link NavigationPath}.
         */
        public final NavigationPath build() {
            // Each call gives a new NavigationPath, but all of them share this Builder's parameter
            // list.
            NavigationPath navigationPath = new NavigationPath();
            navigationPath.mTag = mTag;
            navigationPath.mActivityPath = mActivityPath;
            navigationPath.mOriginalActivityPath = mActivityPath;
            navigationPath.mParameters = mParameters;
            return navigationPath;
        }

    }
}
