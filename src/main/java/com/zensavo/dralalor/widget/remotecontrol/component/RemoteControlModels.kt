package com.zensavo.dralalor.widget.remotecontrol.component
