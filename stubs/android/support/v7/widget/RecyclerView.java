// Stand-in for the Support Library (android.support, not served by the registries here), named by the dialog library
// material-dialogs 0.9.6.0 that CustomSimpleDialog's confirm and alert dialogs build: the list view its dialogs hold
// (a list dialog's, inflated from its layouts), with the layout manager, adapter, holder and scroll listener types it
// names; each hands the work on to androidx.recyclerview.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLayoutManager(LayoutManager layout) {
    super.setLayoutManager(layout);
  }

  @Override
  public LayoutManager getLayoutManager() {
    return (LayoutManager) super.getLayoutManager();
  }

  public void setAdapter(Adapter<?> adapter) {
    super.setAdapter(adapter);
  }

  public void addOnScrollListener(OnScrollListener listener) {
    super.addOnScrollListener(listener);
  }

  /** The dialogs' lists are vertical lists. */
  public abstract static class LayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LayoutManager(Context context) {
      super(context);
    }
  }

  public abstract static class Adapter<VH extends ViewHolder> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
  }

  public abstract static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  /** Hands AndroidX's scroll calls on to the support form the dialogs override. */
  public abstract static class OnScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
      onScrolled((RecyclerView) recyclerView, dx, dy);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
  }
}
