// Stand-in for the cloud IoT SDK's scene model (not published): one page of a home's scenes as the cloud answers it.
package com.calverex.smart.scene.model

class FusionPageNormalScenes
