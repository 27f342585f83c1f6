/*
 * Base fragment that shows a report's attachments and test cycle name, with one subclass for
 * problem reports and one for feedback reports, each supplying the attachment model. onCreateView
 * inflates the preview layout and binds the attachment list and the test cycle name label.
 * onResume refreshes the display through onChanged and then registers the fragment with the image
 * operation manager, which reports back through the ImageOperationManager.Callback interface.
 * operationManager must be set before onResume runs.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.ui.widget.HorizontalList;
import com.norvavo.android.util.ImageOperationManager;
import com.zensavo.aspitefal.R;

public abstract class AbstractAttachmentsFragment extends Fragment implements ImageOperationManager.Callback {

    /**
     * Problem-report variant; only the source of the attachment model differs.
     */
    public static class ProblemAttachmentsFragment extends AbstractAttachmentsFragment {

        @Override public final AbstractAttachmentModel createAttachmentModel() {
            throw null;
        }
    }

    /**
     * Feedback-report variant; only the source of the attachment model differs.
     */
    public static class FeedbackAttachmentsFragment extends AbstractAttachmentsFragment {

        @Override public final AbstractAttachmentModel createAttachmentModel() {
            throw null;
        }
    }

    public HorizontalList attachmentsList;
    public ImageOperationManager operationManager;
    public TextView testCycleNameView;

    /**
     * Each subclass picks the model that backs the list, and the Runnable in
     * AbstractAttachmentsFragment$1 reads attachments and the attempt limit through this method.
     */
    public abstract AbstractAttachmentModel createAttachmentModel();

    @Override public final void onChanged() {
        throw null;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw null;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        final View view = inflater.inflate(R.layout.applause_report_preview_fragment, container, false);
        attachmentsList = (HorizontalList) view.findViewById(R.id.applause_report_attachments_list);
        testCycleNameView = (TextView) view.findViewById(R.id.applause_report_test_cycle_name);

        throw null;
    }

    @Override public final void onResume() {
        super.onResume();
        // The display is refreshed before the fragment registers, so it is current before any
        // manager callback arrives.
        onChanged();
        operationManager.callbacks.add(this);
    }
}
