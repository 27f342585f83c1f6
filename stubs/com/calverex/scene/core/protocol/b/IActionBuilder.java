// Stand-in for the cloud IoT SDK's scene action builder contract (the SDK is not published): the
// members the project's builders implement.
package com.calverex.scene.core.protocol.b;

import java.util.Map;

public interface IActionBuilder {
    Object build();

    <T extends IActionBuilder> T setExecutorProperty(Map<String, Object> executorProperty);

    <T extends IActionBuilder> T setExtraProperty(Map<String, Object> extraProperty);
}
