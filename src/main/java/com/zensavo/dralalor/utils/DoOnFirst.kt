package com.zensavo.dralalor.utils
