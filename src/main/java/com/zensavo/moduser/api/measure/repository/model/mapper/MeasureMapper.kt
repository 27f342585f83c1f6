package com.zensavo.moduser.api.measure.repository.model.mapper
