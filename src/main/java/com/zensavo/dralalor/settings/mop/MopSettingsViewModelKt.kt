package com.zensavo.dralalor.settings.mop
