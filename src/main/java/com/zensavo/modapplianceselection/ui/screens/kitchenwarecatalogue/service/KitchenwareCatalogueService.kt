/*
 * Empty marker interface for the catalogue's service that declares no members.
 */
package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.service

interface KitchenwareCatalogueService
