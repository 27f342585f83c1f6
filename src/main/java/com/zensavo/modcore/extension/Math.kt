package com.zensavo.modcore.extension
