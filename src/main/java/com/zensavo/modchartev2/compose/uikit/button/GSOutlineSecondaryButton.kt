package com.zensavo.modchartev2.compose.uikit.button
