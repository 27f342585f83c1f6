/*
 * A marker type with no members, usable with Java serialization.
 */
package com.norvavo.android.screenshot;

import java.io.Serializable;

public class Screenshot implements Serializable {

}
