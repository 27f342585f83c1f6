package com.zensavo.dralalor.activities
