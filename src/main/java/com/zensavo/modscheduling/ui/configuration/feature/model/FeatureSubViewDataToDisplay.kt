package com.zensavo.modscheduling.ui.configuration.feature.model
