package com.zensavo.moduser.api.measure.repository.model.dcpmodel;

/**
 * The "meta" block of a measure response ({@link DcpMeasureResponseBody}); no caller reads a field of it.
 */
public class DcpMeasureMetadata {
}
