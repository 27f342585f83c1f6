package com.zensavo.modtooltips.model.mapper
