package com.zensavo.modscheduling.ui.configuration.reminder.model
