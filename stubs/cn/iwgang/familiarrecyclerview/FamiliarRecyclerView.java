package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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

  /** Told which row was clicked: the row's view and its adapter position. */
  public interface OnItemClickListener {
    void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position);
  }

  /** Each row, as it is attached, reports its clicks to the listener. */
  public void setOnItemClickListener(final OnItemClickListener listener) {
    addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(clicked -> listener.onItemClick(FamiliarRecyclerView.this, clicked, getChildAdapterPosition(clicked)));
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
        view.setOnClickListener(null);
      }
    });
  }
}
