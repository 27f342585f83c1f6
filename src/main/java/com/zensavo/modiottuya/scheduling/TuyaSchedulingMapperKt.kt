package com.zensavo.modiottuya.scheduling
