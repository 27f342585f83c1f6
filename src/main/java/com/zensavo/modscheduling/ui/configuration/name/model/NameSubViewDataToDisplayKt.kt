package com.zensavo.modscheduling.ui.configuration.name.model
