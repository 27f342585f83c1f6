package com.zensavo.modpairingiot.utils
