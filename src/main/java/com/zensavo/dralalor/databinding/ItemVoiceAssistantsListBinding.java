package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/item_voice_assistants_list.
 */
public final class ItemVoiceAssistantsListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivVoiceAssistant;

  public final TextView tvVoiceAssistantTitle;

  public final TextView tvVoiceAssistantSubtitle;

  private ItemVoiceAssistantsListBinding(ConstraintLayout rootView,
      ImageView ivVoiceAssistant,
      TextView tvVoiceAssistantTitle,
      TextView tvVoiceAssistantSubtitle) {
    this.rootView = rootView;
    this.ivVoiceAssistant = ivVoiceAssistant;
    this.tvVoiceAssistantTitle = tvVoiceAssistantTitle;
    this.tvVoiceAssistantSubtitle = tvVoiceAssistantSubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVoiceAssistantsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVoiceAssistantsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_assistants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVoiceAssistantsListBinding bind(View rootView) {
    return new ItemVoiceAssistantsListBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_voice_assistant),
        rootView.findViewById(R.id.tv_voice_assistant_title),
        rootView.findViewById(R.id.tv_voice_assistant_subtitle));
  }
}
