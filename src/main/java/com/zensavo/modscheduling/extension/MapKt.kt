package com.zensavo.modscheduling.extension
