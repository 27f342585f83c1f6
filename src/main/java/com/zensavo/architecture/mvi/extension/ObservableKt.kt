package com.zensavo.architecture.mvi.extension
