package com.zensavo.dralalor.voiceassistant.sync
