package com.zensavo.modiotseb.pairing.applianceconnection
