package com.zensavo.modiotseb.di
