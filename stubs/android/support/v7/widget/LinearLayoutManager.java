// Stand-in for the Support Library (android.support, not served by the registries here), named by the dialog library
// material-dialogs 0.9.6.0: the vertical layout of its list dialogs, AndroidX's LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

  public LinearLayoutManager(Context context) {
    super(context);
  }
}
