package com.zensavo.modconfiguration.integration.feature
