// Stand-in for the cloud IoT SDK's scene device model (not published): one entry of a device's extended data-point schema.
package com.calverex.smart.scene.model.device

class SchemaExt {
    var id: Int? = null
    var inputType: String? = null
}
