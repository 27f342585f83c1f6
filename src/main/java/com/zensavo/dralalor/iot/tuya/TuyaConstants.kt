package com.zensavo.dralalor.iot.tuya
