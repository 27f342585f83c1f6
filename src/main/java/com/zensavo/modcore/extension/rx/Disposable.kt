package com.zensavo.modcore.extension.rx
