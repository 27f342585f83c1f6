package com.zensavo.modapplianceselection.ui.extension
