package com.zensavo.modcore.iot.pairing.overwifi.wifi
