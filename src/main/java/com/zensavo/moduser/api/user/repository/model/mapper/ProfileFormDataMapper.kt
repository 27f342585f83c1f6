package com.zensavo.moduser.api.user.repository.model.mapper
