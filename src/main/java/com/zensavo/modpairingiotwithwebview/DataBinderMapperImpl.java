/*
 * Data binding mapper for a module that binds no layouts of its own: every getDataBinder call
 * returns null and getLayoutId returns 0. Lookups are left to the mappers listed by
 * collectDependencies, and binding ids 0 and 1 map to names through InnerBrLookup.
 */
package com.zensavo.modpairingiotwithwebview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, so get returns its default 0 for any layout id and the tag check below is
   * skipped.
   */
  public static final SparseIntArray tagRequiredLayouts;
  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public final List collectDependencies() {
    ArrayList arrayList = new ArrayList(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.zensavo.modpairingiotcore.DataBinderMapperImpl());
    return arrayList;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(tagRequiredLayouts.get(layoutId) > 0)
    {
      final Object tag = view.getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
        return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty view array returns null before views[0] is read, which would otherwise throw.
    if(views.length == 0) {
        return null;
    }
    if(tagRequiredLayouts.get(layoutId) > 0)
    {
      final Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layouts are bound in this module.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside the table, such as 2, give null.
    return InnerBrLookup.sKeys.get(localId);
  }
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Binding id 0 is "_all" and 1 is "viewModel"; the table is kept in sKeys.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
  public static class InnerLayoutIdLookup {
    static {
      final HashMap sKeys = new HashMap(0);
    }
  }

}
