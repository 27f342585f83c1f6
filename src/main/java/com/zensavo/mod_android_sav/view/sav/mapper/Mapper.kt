package com.zensavo.mod_android_sav.view.sav.mapper
