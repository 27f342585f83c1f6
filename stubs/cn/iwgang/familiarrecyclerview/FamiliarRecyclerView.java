package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for FamiliarRecyclerView (cn.iwgang:familiarrecyclerview, JCenter only, not served): a plain
 * RecyclerView that the screens' layouts and bindings can hold.
 */
public class FamiliarRecyclerView extends RecyclerView {
  public FamiliarRecyclerView(Context context) {
    super(context);
  }

  public FamiliarRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
