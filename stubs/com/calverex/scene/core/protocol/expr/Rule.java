// Stand-in for the cloud IoT SDK's scene condition rule base (the SDK is not published): the
// expression list the project's rules fill in.
package com.calverex.scene.core.protocol.expr;

import java.util.ArrayList;
import java.util.List;

public class Rule {
    protected final List<Object> expr = new ArrayList<>();

    public List<Object> getExpr() {
        return expr;
    }
}
