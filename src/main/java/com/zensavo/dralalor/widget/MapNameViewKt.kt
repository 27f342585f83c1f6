package com.zensavo.dralalor.widget
