// Stand-in for the SDK's image view that shows encrypted images (com.calverex.drawee.view.DecryptImageView, not
// published): a Fresco drawee view with its hierarchy; a remote encrypted image is fetched from the maker's cloud,
// which can't be had, so setImageURI(url, key) loads nothing and the placeholder stays.
package com.calverex.drawee.view;

import android.content.Context;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;

public class DecryptImageView extends DraweeView<GenericDraweeHierarchy> {
    public DecryptImageView(Context context) {
        super(context);
        setHierarchy(new GenericDraweeHierarchyBuilder(context.getResources()).build());
    }

    public void setImageURI(String url, byte[] key) {
    }
}
