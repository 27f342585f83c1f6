package com.zensavo.dralalor.beans.localenum
