/*
 * A horizontal scroller that rebuilds its whole content each time setAdapter is called. It builds
 * one horizontal LinearLayout holding an optional leading add tile, then one ScreenshotElementView
 * per screenshot. Each view gets its attachment and the adapter's edit operations. In the layout
 * editor it shows only a placeholder image.
 */
package com.norvavo.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.ui.ScreenshotsAdapter;
import com.zensavo.aspitefal.R;

public class HorizontalList extends HorizontalScrollView {

  public HorizontalList(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (isInEditMode()) {
      ImageView imageView = new ImageView(context);
      imageView.setImageResource(R.drawable.applause_add_attachment);
      addView(imageView);
    }
  }

  public void setAdapter(ScreenshotsAdapter adapter) {
    // Clears the old row first, because HorizontalScrollView accepts only one direct child.
    removeAllViews();

    LinearLayout linearLayout = new LinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    linearLayout.setLayoutParams(layoutParam);
    // For example, 3 screenshots with selectable true give 4 children: index 0 is the add tile,
    // and indices 1 to 3 map to screenshots 0 to 2.
    for(int i = 0; i < adapter.screenshots.size() + (adapter.selectable ? 1 : 0); i++)
    {
      LayoutInflater inflater = adapter.inflater;
      View childView;
      if (adapter.selectable && i == 0)
      {
        //leading "add screenshot" tile
        childView = inflater.inflate(R.layout.applause_problem_add_screenshot, linearLayout, false);
        // The adapter itself handles clicks on the add tile.
        childView.setOnClickListener(adapter);
      }
      else
      {
        int position = adapter.selectable ? i - 1 : i;
        ScreenshotElementView elementView = (ScreenshotElementView) inflater.inflate(R.layout.applause_screenshot_element, linearLayout, false);
        childView = elementView;
        elementView.setAttachment((ImageAttachmentModel) adapter.screenshots.get(position));
        elementView.setReportOperations(adapter.editOperations);
      }
      childView.setClickable(true);
      LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      linearLayout.addView(childView, layoutParam2);
    }
    addView(linearLayout, getLayoutParams());
  }
}
