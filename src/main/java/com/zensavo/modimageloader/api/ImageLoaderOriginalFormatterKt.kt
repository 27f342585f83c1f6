package com.zensavo.modimageloader.api
