package com.zensavo.modiotseb.pairing.ble.models
