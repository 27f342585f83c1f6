package com.zensavo.mod.content
