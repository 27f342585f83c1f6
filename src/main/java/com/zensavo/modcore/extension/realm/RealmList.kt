package com.zensavo.modcore.extension.realm
