package com.zensavo.modscheduling.ui.configuration.recurrence.model
