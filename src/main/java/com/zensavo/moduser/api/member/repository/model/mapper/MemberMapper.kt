package com.zensavo.moduser.api.member.repository.model.mapper
