package com.zensavo.modrxcache.api.extension
