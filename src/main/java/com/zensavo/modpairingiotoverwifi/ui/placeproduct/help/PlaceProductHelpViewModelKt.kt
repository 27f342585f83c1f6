package com.zensavo.modpairingiotoverwifi.ui.placeproduct.help
