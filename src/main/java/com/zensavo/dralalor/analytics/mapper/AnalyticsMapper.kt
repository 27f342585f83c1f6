package com.zensavo.dralalor.analytics.mapper
