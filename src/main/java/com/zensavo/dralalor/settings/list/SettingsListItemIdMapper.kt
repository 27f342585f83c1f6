package com.zensavo.dralalor.settings.list
