package com.zensavo.modscheduling.ui.configuration.core.viewmodel
