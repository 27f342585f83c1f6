package com.zensavo.modapplianceselection.api.extension
