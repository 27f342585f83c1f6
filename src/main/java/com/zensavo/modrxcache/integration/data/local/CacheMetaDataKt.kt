package com.zensavo.modrxcache.integration.data.local
