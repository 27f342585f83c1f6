package com.zensavo.moddatatracking.api.data.beans
