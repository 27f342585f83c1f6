package com.zensavo.dralalor.widget.compose.modifier
