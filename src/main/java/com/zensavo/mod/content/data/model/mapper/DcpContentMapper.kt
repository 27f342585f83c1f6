package com.zensavo.mod.content.data.model.mapper
