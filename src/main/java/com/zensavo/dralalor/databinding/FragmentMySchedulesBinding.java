/*
 * Binds the schedules layout: a ConstraintLayout root with an add-program button, a no-program
 * Group with its image and text, a progress bar, and a FamiliarRecyclerView for programs. Both
 * inflate overloads hand the inflated tree to bind, which looks up the six children by id in a
 * fixed order and constructs the binding only when all of them exist. The first missing child ends
 * the lookup and is named in a NullPointerException built from its resource name.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.zensavo.dralalor.R;

public final class FragmentMySchedulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSchedulesAddProgram;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this one field
   * can show or hide them together.
   */
  @NonNull
  public final Group groupSchedulesNoProgram;

  @NonNull
  public final ImageView ivSchedulesNoProgram;

  @NonNull
  public final ProgressBar pbProgramsList;

  /**
   * FamiliarRecyclerView comes from a separate library; the view with id rv_programs must be that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FamiliarRecyclerView rvPrograms;

  @NonNull
  public final TextView tvSchedulesNoProgram;

  private FragmentMySchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSchedulesAddProgram, @NonNull Group groupSchedulesNoProgram,
      @NonNull ImageView ivSchedulesNoProgram, @NonNull ProgressBar pbProgramsList,
      @NonNull FamiliarRecyclerView rvPrograms, @NonNull TextView tvSchedulesNoProgram) {
    this.rootView = rootView;
    this.btnSchedulesAddProgram = btnSchedulesAddProgram;
    this.groupSchedulesNoProgram = groupSchedulesNoProgram;
    this.ivSchedulesNoProgram = ivSchedulesNoProgram;
    this.pbProgramsList = pbProgramsList;
    this.rvPrograms = rvPrograms;
    this.tvSchedulesNoProgram = tvSchedulesNoProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view that gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below keeps the returned root as this
    // layout's own view.
    View root = inflater.inflate(R.layout.fragment_my_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySchedulesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_schedules_add_program;
      Button btnSchedulesAddProgram = rootView.findViewById(id);
      if (btnSchedulesAddProgram == null) {
        break missingId;
      }

      id = R.id.group_schedules_no_program;
      Group groupSchedulesNoProgram = rootView.findViewById(id);
      if (groupSchedulesNoProgram == null) {
        break missingId;
      }

      id = R.id.iv_schedules_no_program;
      ImageView ivSchedulesNoProgram = rootView.findViewById(id);
      if (ivSchedulesNoProgram == null) {
        break missingId;
      }

      id = R.id.pb_programs_list;
      ProgressBar pbProgramsList = rootView.findViewById(id);
      if (pbProgramsList == null) {
        break missingId;
      }

      // For example, with the first four children present and rv_programs absent, the block breaks
      // here and the message ends in id/rv_programs; tv_schedules_no_program is never looked up.
      id = R.id.rv_programs;
      FamiliarRecyclerView rvPrograms = rootView.findViewById(id);
      if (rvPrograms == null) {
        break missingId;
      }

      id = R.id.tv_schedules_no_program;
      TextView tvSchedulesNoProgram = rootView.findViewById(id);
      if (tvSchedulesNoProgram == null) {
        break missingId;
      }

      return new FragmentMySchedulesBinding((ConstraintLayout) rootView, btnSchedulesAddProgram,
          groupSchedulesNoProgram, ivSchedulesNoProgram, pbProgramsList, rvPrograms,
          tvSchedulesNoProgram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
