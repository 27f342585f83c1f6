package com.zensavo.moduser.api.user.repository.datasource.local
