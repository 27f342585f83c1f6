package com.zensavo.moddatatracking.api.data.mapper
