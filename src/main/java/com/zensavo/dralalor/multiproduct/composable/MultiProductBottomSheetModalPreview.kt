package com.zensavo.dralalor.multiproduct.composable
