// Stand-in for the cloud IoT SDK's scene device bean (not published): the data points to send to one device in a batch.
package com.calverex.smart.sdk.bean

class BatchExecutionDps
