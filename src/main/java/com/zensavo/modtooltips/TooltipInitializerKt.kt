package com.zensavo.modtooltips
