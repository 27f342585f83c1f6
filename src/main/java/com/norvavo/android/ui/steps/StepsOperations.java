/*
 * Interface with no methods, implemented by StepsLayout.
 */
package com.norvavo.android.ui.steps;

public interface StepsOperations {
}
