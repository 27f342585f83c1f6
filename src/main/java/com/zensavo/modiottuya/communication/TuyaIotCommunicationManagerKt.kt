package com.zensavo.modiottuya.communication
