package com.zensavo.dralalor.appconfig.local.model.mapper
