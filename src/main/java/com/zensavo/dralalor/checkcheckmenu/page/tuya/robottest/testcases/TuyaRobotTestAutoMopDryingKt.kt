package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases
