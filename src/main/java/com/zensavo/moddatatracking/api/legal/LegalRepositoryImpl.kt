package com.zensavo.moddatatracking.api.legal
