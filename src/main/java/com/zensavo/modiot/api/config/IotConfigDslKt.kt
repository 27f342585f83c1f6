package com.zensavo.modiot.api.config
