package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;
import com.zensavo.modscheduling.ui.configuration.feature.FeatureSubView;
import com.zensavo.modscheduling.ui.configuration.name.NameSubView;
import com.zensavo.modscheduling.ui.configuration.product.ProductSubView;
import com.zensavo.modscheduling.ui.configuration.recurrence.RecurrenceSubView;
import com.zensavo.modscheduling.ui.configuration.reminder.ReminderSubView;
import com.zensavo.modscheduling.ui.configuration.startstop.StartStopSubView;

/**
 * ViewBinding class for layout/fragment_scheduling_configuration: the schedule configuration screen.
 */
public final class FragmentSchedulingConfigurationBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final ProgressBar loadingView;
  public final LinearLayout blocksContainer;
  public final NameSubView nameSubView;
  public final ProductSubView productSubView;
  public final FeatureSubView featuresSubView;
  public final StartStopSubView startStopSubView;
  public final RecurrenceSubView recurrenceSubView;
  public final ReminderSubView reminderSubView;
  public final Button validate;

  private FragmentSchedulingConfigurationBinding(LinearLayout rootView, Toolbar toolbar, ProgressBar loadingView, LinearLayout blocksContainer, NameSubView nameSubView, ProductSubView productSubView, FeatureSubView featuresSubView, StartStopSubView startStopSubView, RecurrenceSubView recurrenceSubView, ReminderSubView reminderSubView, Button validate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.blocksContainer = blocksContainer;
    this.nameSubView = nameSubView;
    this.productSubView = productSubView;
    this.featuresSubView = featuresSubView;
    this.startStopSubView = startStopSubView;
    this.recurrenceSubView = recurrenceSubView;
    this.reminderSubView = reminderSubView;
    this.validate = validate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSchedulingConfigurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduling_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSchedulingConfigurationBinding bind(View rootView) {
    return new FragmentSchedulingConfigurationBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.loading_view),
        rootView.findViewById(R.id.blocks_container),
        rootView.findViewById(R.id.name_sub_view),
        rootView.findViewById(R.id.product_sub_view),
        rootView.findViewById(R.id.features_sub_view),
        rootView.findViewById(R.id.start_stop_sub_view),
        rootView.findViewById(R.id.recurrence_sub_view),
        rootView.findViewById(R.id.reminder_sub_view),
        rootView.findViewById(R.id.validate));
  }
}
