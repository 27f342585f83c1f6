package com.zensavo.modiotseb.communication.model
