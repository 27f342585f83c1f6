package com.zensavo.modpairingiotcore.ui
