package com.zensavo.modapplianceselection.ui
