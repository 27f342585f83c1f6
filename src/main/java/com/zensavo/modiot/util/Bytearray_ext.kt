package com.zensavo.modiot.util
