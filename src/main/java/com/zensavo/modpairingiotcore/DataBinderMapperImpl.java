/*
 * Resolves data binding classes for this module's two fragment layouts, and translates between
 * layout tags, layout ids and binding variable ids. getDataBinder turns a layout id into a local
 * constant through layoutIdMap and checks the view's tag against the expected string. Only then
 * does it construct the matching binding implementation. getLayoutId looks a tag up in
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup, whose entries match
 * the ids in BR.
 */
package com.zensavo.modpairingiotcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotcore.databinding.FragmentPairingIotBindingImpl;
import com.zensavo.modpairingiotcore.databinding.FragmentPairingIotScrollableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_FRAGMENT_PAIRING_IOT = 1;

    private static final int LAYOUT_FRAGMENT_PAIRING_IOT_SCROLLABLE = 2;

    /**
     * SparseIntArray.get returns 0 for an absent key, which the greater-than-zero checks treat as
     * a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(2);
    static {
        layoutIdMap.put(R.layout.fragment_pairing_iot, LAYOUT_FRAGMENT_PAIRING_IOT);
        layoutIdMap.put(R.layout.fragment_pairing_iot_scrollable, LAYOUT_FRAGMENT_PAIRING_IOT_SCROLLABLE);
    }

    @Override
    public List collectDependencies() {
        // Declares the library's base adapters mapper as the one dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_pairing_iot maps to 1; an unmapped id gives 0 and reaches
        // the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_FRAGMENT_PAIRING_IOT: {
                    // The tag must match exactly, including the _0 suffix; any other tag throws
                    // instead of binding this class.
                    if ("layout/fragment_pairing_iot_0".equals(tag)) {
                        return new FragmentPairingIotBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pairing_iot is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_PAIRING_IOT_SCROLLABLE: {
                    if ("layout/fragment_pairing_iot_scrollable_0".equals(tag)) {
                        return new FragmentPairingIotScrollableBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pairing_iot_scrollable is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This form never constructs a binding: it returns null for an empty array, or after
        // checking that the first view has a tag.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag or one absent from InnerLayoutIdLookup gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Unknown ids give null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/fragment_pairing_iot_0", R.layout.fragment_pairing_iot);
            sKeys.put("layout/fragment_pairing_iot_scrollable_0", R.layout.fragment_pairing_iot_scrollable);
        }
    }
}
