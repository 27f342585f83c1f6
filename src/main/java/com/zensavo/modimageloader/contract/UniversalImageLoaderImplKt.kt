package com.zensavo.modimageloader.contract
