package com.norvavo.android.report;

/**
 * Starts and stops a report
 */
public interface ReportInterface {
    /**
     * Start a report
     */
    public void startReport();

    /**
     * Stop a report
     */
    public void stopReport();
}
