package com.zensavo.modcore.iot.pairing.overriddenresource
