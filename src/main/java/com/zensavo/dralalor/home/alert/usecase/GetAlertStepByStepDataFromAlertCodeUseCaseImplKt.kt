package com.zensavo.dralalor.home.alert.usecase
