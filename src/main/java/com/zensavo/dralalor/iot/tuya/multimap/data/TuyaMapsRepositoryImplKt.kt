package com.zensavo.dralalor.iot.tuya.multimap.data
