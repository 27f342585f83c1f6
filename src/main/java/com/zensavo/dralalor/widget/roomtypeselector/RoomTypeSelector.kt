package com.zensavo.dralalor.widget.roomtypeselector
