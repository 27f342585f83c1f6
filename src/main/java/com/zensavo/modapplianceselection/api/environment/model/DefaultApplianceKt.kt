package com.zensavo.modapplianceselection.api.environment.model
