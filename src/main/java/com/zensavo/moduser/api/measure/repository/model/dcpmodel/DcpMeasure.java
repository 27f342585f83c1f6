/*
 * Declares an empty model class that has no fields and no methods.
 */
package com.zensavo.moduser.api.measure.repository.model.dcpmodel;

public class DcpMeasure {
}
