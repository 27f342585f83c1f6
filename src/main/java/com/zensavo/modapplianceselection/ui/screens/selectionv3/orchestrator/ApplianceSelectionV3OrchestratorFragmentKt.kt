package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator
