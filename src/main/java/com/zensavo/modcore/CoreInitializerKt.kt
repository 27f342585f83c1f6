package com.zensavo.modcore
