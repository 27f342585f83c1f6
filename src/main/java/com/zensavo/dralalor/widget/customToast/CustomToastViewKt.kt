package com.zensavo.dralalor.widget.customToast
