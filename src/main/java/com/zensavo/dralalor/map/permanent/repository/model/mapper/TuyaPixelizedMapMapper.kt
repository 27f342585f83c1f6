package com.zensavo.dralalor.map.permanent.repository.model.mapper
