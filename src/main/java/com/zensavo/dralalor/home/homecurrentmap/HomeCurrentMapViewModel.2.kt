package com.zensavo.dralalor.home.homecurrentmap
