package com.zensavo.dralalor.otaupdate
