package com.zensavo.dralalor.extension
