/*
 * Package-private implementation of the operations interface, with no members.
 */
package com.norvavo.android.ui.operations;

final class DefaultAddAttachmentOperations implements AddAttachmentOperations {
}
