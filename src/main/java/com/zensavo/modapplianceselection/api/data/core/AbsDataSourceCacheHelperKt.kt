package com.zensavo.modapplianceselection.api.data.core
