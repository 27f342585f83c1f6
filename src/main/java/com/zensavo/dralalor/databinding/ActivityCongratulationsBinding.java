package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zensavo.dralalor.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_congratulations}.
 */
public final class ActivityCongratulationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView readyText;
  @NonNull
  public final TextView accountCreatedText;
  @NonNull
  public final Button button;

  private ActivityCongratulationsBinding(@NonNull LinearLayout rootView, @NonNull TextView readyText,
      @NonNull TextView accountCreatedText, @NonNull Button button) {
    this.rootView = rootView;
    this.readyText = readyText;
    this.accountCreatedText = accountCreatedText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_congratulations, null, false);
    return new ActivityCongratulationsBinding((LinearLayout) root,
        root.findViewById(R.id.ready_text),
        root.findViewById(R.id.account_created_text),
        root.findViewById(R.id.button));
  }
}
