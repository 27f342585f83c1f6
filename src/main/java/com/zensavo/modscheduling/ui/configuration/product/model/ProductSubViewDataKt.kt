package com.zensavo.modscheduling.ui.configuration.product.model
