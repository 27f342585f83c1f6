/*
 * Interface with no methods, implemented by AddAttachmentOperationsImpl and
 * DefaultAddAttachmentOperations.
 */
package com.norvavo.android.ui.operations;

public interface AddAttachmentOperations {
}
