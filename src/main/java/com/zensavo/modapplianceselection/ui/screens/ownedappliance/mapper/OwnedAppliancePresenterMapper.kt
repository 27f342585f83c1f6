package com.zensavo.modapplianceselection.ui.screens.ownedappliance.mapper
