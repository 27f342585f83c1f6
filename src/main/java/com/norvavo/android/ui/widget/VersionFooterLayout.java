/*
 * A footer layout that becomes its own click listener after inflation and looks up the version
 * TextView. The expanded flag, which starts true, chooses which branch onClick takes. The
 * constructor and onFinishInflate do further work with the context only outside the layout editor.
 */
package com.norvavo.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavo.aspitefal.R;

public class VersionFooterLayout extends LinearLayout implements View.OnClickListener {

  public boolean expanded = true;
  public TextView versionText;
  
  public VersionFooterLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode())
      throw null;
  }

  @Override
  public final void onClick(View v) {
    if(expanded){
      getContext();
      throw null;
    }
    getContext();
    throw null;
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    
    // Registered before the lookup, so a tap anywhere on the layout reaches onClick.
    VersionFooterLayout.this.setOnClickListener(VersionFooterLayout.this);
    versionText = (TextView) findViewById(R.id.applause_login_footer_version);

    if (!isInEditMode()) {
      getContext();
      throw null;
    }
  }
}
