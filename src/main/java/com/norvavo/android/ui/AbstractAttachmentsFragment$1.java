/*
 * Runnable bound to one AbstractAttachmentsFragment. When run, it reads the fragment's attachment
 * list view and its model's attachments, builds add-attachment operations for the host activity,
 * and checks the model's attempt limit.
 */
package com.norvavo.android.ui;

import com.norvavo.android.ui.operations.AddAttachmentOperationsImpl;
import com.norvavo.android.ui.widget.HorizontalList;

import java.util.ArrayList;

class AbstractAttachmentsFragment$1
  implements Runnable
{
  /**
   * Set once in the constructor; run reaches all of its state through this fragment.
   */
  public final AbstractAttachmentsFragment fragment;
  
  public AbstractAttachmentsFragment$1(AbstractAttachmentsFragment paramAbstractAttachmentsFragment)
  {
    fragment = paramAbstractAttachmentsFragment;
  }
  
  @Override
  public final void run()
  {
    HorizontalList attachmentsList = fragment.attachmentsList;
    fragment.getActivity();
    // Uses whatever activity the fragment is attached to when run executes, not when the Runnable
    // was built.
    new AddAttachmentOperationsImpl(fragment.getActivity());
    ArrayList attachments = fragment.createAttachmentModel().attachments;
    fragment.createAttachmentModel().isUnderAttemptLimit();
    throw null;
  }
}
