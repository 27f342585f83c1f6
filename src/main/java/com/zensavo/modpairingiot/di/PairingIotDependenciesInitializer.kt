package com.zensavo.modpairingiot.di
