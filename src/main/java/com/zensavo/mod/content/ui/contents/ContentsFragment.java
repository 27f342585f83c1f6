/*
 * Shows the list of contents for one content type in a sectioned RecyclerView, alongside a
 * progress bar and a failure message view. The presenter field is set from outside and must be
 * assigned before the view is created, since onCreateView asks it to load content and onStop stops
 * it. Item clicks pass through menuItemListener to the presenter, while setToolbarTitle and
 * closeScreen act on the host activity.
 */
package com.zensavo.mod.content.ui.contents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.aspitefal.R;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.ui.contents.adapter.OnMenuItemClickListener;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Content list fragment implementation
 */
public class ContentsFragment extends Fragment implements ContentsContract.View {
    public ProgressBar progressBar;
    public TextView failedView;
    public RecyclerView recyclerView;

    public ContentsContract.Presenter presenter;
    public SectionedRecyclerViewAdapter adapter;
    public ContentType contentType;

    /**
     * Sections hold this listener so that a click reaches the presenter, and the full data-set
     * refresh then rebinds every row so each section can redraw its selection state.
     */
    public final OnMenuItemClickListener menuItemListener = new OnMenuItemClickListener() {
        @Override
        public void onMenuItemClick(ContentObject contentObject) {
            presenter.selectContent(contentObject);
            adapter.notifyDataSetChanged();
        }
    };

    public ContentsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument must hold the exact name of a ContentType constant, or valueOf throws.
        contentType = ContentType.valueOf(getArguments().getString("CURRENT_CONTENT_TYPE"));

        // Section adapter holding the contents
        adapter = new SectionedRecyclerViewAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contents, container, false);

        progressBar = view.findViewById(R.id.pb_fetching);
        failedView = view.findViewById(R.id.tv_failed_fetching);
        recyclerView = view.findViewById(R.id.rv_contents);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter provides access to the items in your data set
        recyclerView.setAdapter(adapter);
        // This runs on every view creation, so a recreated view triggers another load, and the
        // adapter is already attached by this point.
        presenter.loadContent();
        return view;
    }

    /**
     * Stop the presenter along with the fragment
     */
    @Override
    public void onStop() {
        // Paired with presenter.loadContent() in onCreateView; presenter must be non-null here as well.
        super.onStop();
        presenter.stop();
    }

    /**
     * Set the new title on toolbar
     *
     * @param title New title to set
     */
    public void setToolbarTitle(String title) {
        // The support action bar is tried first and the platform action bar second; if neither is
        // present, the title is left unchanged.
        if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        } else if (getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(title);
        }
    }

    public void closeScreen() {
        // A detached fragment has no activity, so the call then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
