package com.zensavo.modapplianceselection.ui.screens.appliancedetail.mapper
