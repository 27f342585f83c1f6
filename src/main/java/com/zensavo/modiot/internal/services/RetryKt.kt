package com.zensavo.modiot.internal.services
