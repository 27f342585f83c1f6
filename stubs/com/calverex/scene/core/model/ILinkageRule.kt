// Stand-in for com.calverex.scene.core.model.ILinkageRule, an interface of the cloud IoT SDK (not published): the
// project's files only pass it on.
package com.calverex.scene.core.model

interface ILinkageRule
