package com.zensavo.modcore.extension.gson
