/*
 * Declares the Koin definitions of the appliance selection screens as an ordered list of modules:
 * the V4 appliance view model, the earlier family, selection, detail, owned appliance and
 * kitchenware screens, the V3 screens' presenters and reducers, the V3 navigation gateway and
 * orchestration, and the UiEnvironment singleton, then summaryModule and contactModule. Presenters
 * are factories, so every injection builds a fresh instance from the parameters the caller passes,
 * taken by position, plus dependencies resolved by type. A get() fails when its type is not bound,
 * while getOrNull() passes null instead. UiEnvironment and the detail list presenter both need an
 * ApplianceSelectionUiModuleConfiguration bound in a loaded module.
 */
package com.zensavo.modapplianceselection.ui.di

import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.di.contactModule
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.di.summaryModule
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.ApplianceSelectionV3ApplianceContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.ApplianceSelectionV3AppliancePresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view.ApplianceSelectionV3CarouselConfigurationResources
import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidContext
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.reducer.ApplianceSelectionV3ApplianceEditionReducer
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceViewModel
import com.zensavo.modapplianceselection.ui.screens.applianceselection.ApplianceSelectionContract
import com.zensavo.modapplianceselection.ui.screens.applianceselection.ApplianceSelectionPresenter
import com.zensavo.modapplianceselection.ui.screens.familyselection.FamilySelectionContract
import com.zensavo.modapplianceselection.ui.screens.familyselection.FamilySelectionPresenter
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.KitchenwareCatalogueContract
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.KitchenwareCataloguePresenter
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailViewModel
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceContract
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedAppliancePresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryFragmentArgs
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.reducer.ApplianceSelectionV3CategoryReducer
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetSavUrlUseCase
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGateway
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGatewayImpl
import com.zensavo.modapplianceselection.api.usecase.GetAvailableDomainsToSelectApplianceUseCase
import com.zensavo.modapplianceselection.api.usecase.GetAvailableDomainsToSelectApplianceUseCaseImpl
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Contract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Presenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorPresenter
import com.zensavo.modapplianceselection.ui.configuration.ApplianceSelectionUiModuleConfiguration
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3ApplianceDetailContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListPresenter
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceManual
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceProduct
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3ApplianceDetailPresenter
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Order matters only for overrides: summaryModule and contactModule load after the four
 * modules.
 */
val userInterfaceModules = listOf(
        module {
            // A lifecycle-scoped view model taking the appliance list as its injection parameter;
            // its first dependency is optional and becomes null when unbound, while its last must
            // be bound.
            viewModel { (appliances: List<ApplianceSelectionModel>) -> ApplianceSelectionV4ApplianceViewModel(getOrNull(), appliances, get()) }
        },
        module {
            // Parameters are taken by position, so callers must pass the domain id first and the
            // view second; passing them in another order fails when the presenter is resolved.
            factory<FamilySelectionContract.Presenter> { (applianceDomainId: String, view: FamilySelectionContract.View) ->
                FamilySelectionPresenter(get(), applianceDomainId, view)
            }
            // Callers pass the presenter data and the view in that order; the remaining three
            // constructor arguments are resolved by type.
            factory<ApplianceSelectionContract.Presenter> { (applianceData: ApplianceSelectionPresenter.ApplianceSelectionPresenterData,
                                                            view: ApplianceSelectionContract.View) ->
                ApplianceSelectionPresenter(get(), get(), applianceData, get(), view)
            }
            // The appliance detail page's user appliance
            viewModel { (userApplianceId: String) -> ApplianceDetailViewModel(get(), get(), get(), userApplianceId, null) }
            // Only the view comes from the caller; the five other constructor arguments are
            // resolved from the container.
            factory<OwnedApplianceContract.Presenter> { (view: OwnedApplianceContract.View) ->
                OwnedAppliancePresenter(view, get(), get(), get(), get(), get())
            }
            // The kitchenware catalogue screen's view, appliance, user appliance and preselected keys
            factory<KitchenwareCatalogueContract.Presenter> { (view: KitchenwareCatalogueContract.View, applianceId: String,
                                                              userApplianceId: String?, preselectedKeys: List<String>) ->
                KitchenwareCataloguePresenter(view, applianceId, userApplianceId, preselectedKeys, get(), getOrNull())
            }
        },
        module {
            // A new reducer on each resolution; the edition presenter below builds its reducer
            // inline instead of resolving one.
            factory { ApplianceSelectionV3CategoryReducer() }
            // Built from the category fragment's nav args: dataList is copied into a List, and
            // when no GetSavUrlUseCase is bound the presenter gets GetSavUrlUseCase.DefaultImpl
            // rather than null. The second dependency stays optional and may be null.
            factory<ApplianceSelectionV3CategoryContract.Presenter> { (args: ApplianceSelectionV3CategoryFragmentArgs) ->
                ApplianceSelectionV3CategoryPresenter(get(), getOrNull(), args.dataList.toList(),
                        getOrNull() ?: GetSavUrlUseCase.DefaultImpl, args.dataType, args.currentDomainKey)
            }
            // The edition of the appliance being added (not yet a user appliance): its nav args and view
            factory<ApplianceSelectionV3ApplianceEditionContract.Presenter> { (param: ApplianceSelectionV3ApplianceEditionContract.Param) ->
                ApplianceSelectionV3ApplianceEditionPresenter(param.view, param.args.applianceId, param.args.applianceName,
                        param.args.applianceCapacity, false, param.args.preselectedKitchenwareKeys?.toList(),
                        ApplianceSelectionV3ApplianceEditionReducer(), get(), get(), getOrNull())
            }
            // The user appliance's detail: its view, with the user appliance and force-delete flag of its nav args
            factory<ApplianceSelectionV3ApplianceDetailContract.Presenter> { (view: ApplianceSelectionV3ApplianceDetailContract.View,
                                                                             userApplianceId: String, isForceDelete: Boolean) ->
                ApplianceSelectionV3ApplianceDetailPresenter(view, userApplianceId, isForceDelete, get(), get(), get(), getOrNull(),
                        get(), get())
            }
            // The detail list (the detail and edition screens' information rows): its view, with the
            // configuration's product and manual services
            factory<ApplianceSelectionV3ApplianceDetailListContract.Presenter> { (view: ApplianceSelectionV3ApplianceDetailListContract.View) ->
                val configuration = get<ApplianceSelectionUiModuleConfiguration>()
                // The configuration holds the services by interface; each as? cast yields null
                // when that service is unset or is not the Dralalor implementation, so the
                // presenter then receives null for it rather than failing. The manual service is
                // passed before the product one.
                ApplianceSelectionV3ApplianceDetailListPresenter(view, get(),
                        configuration.applianceDetailServiceManual as? DralalorApplianceDetailServiceManual,
                        configuration.applianceDetailServiceProduct as? DralalorApplianceDetailServiceProduct)
            }
            // The appliance carousel: its view, the appliances of its nav args and their domain
            single { ApplianceSelectionV3CarouselConfigurationResources(androidContext()) }
            // Callers pass the view, the appliance list and a nullable domain key in that order;
            // the second constructor argument is optional.
            factory<ApplianceSelectionV3ApplianceContract.Presenter> { (view: ApplianceSelectionV3ApplianceContract.View,
                                                                       appliances: List<ApplianceSelectionModel>, currentDomainKey: String?) ->
                ApplianceSelectionV3AppliancePresenter(view, getOrNull(), appliances, currentDomainKey)
            }
        },
        module {
            // One gateway per container: every presenter and view model that resolves it,
            // including the packet view models constructed by hand below, shares this same
            // instance.
            single<ApplianceSelectionV3NavigationGateway> { ApplianceSelectionV3NavigationGatewayImpl() }
            // Lifecycle-scoped packet view model for screens that inject it, wrapping the shared
            // gateway.
            viewModel { ApplianceSelectionV3NavigationPacketViewModel(get()) }
            // A new use case per resolution; its three dependencies are resolved by type.
            factory<GetAvailableDomainsToSelectApplianceUseCase> { GetAvailableDomainsToSelectApplianceUseCaseImpl(get(), get(), get()) }
            // The host fragment (the definition's parameter) carries the domain its launch asks for
            // (the host activity's ARG_PRESELECTED_DOMAIN_ID) and whether the edition shows the detail
            // information, no family: without a domain the orchestrator finds the domains left to select from itself
            factory<ApplianceSelectionV3OrchestratorContract.Presenter> { params ->
                val domainKey = params.getOrNull<Fragment>()?.arguments?.getString("ARG_PRESELECTED_DOMAIN_ID")
                // params.getOrNull tolerates resolution without a Fragment; then domainKey is null
                // and showDetail false, and a missing arguments bundle or absent key gives the
                // same values, so detail information stays hidden unless the flag is set.
                val showDetail = params.getOrNull<Fragment>()?.arguments?.getBoolean("ARG_SHOULD_SHOW_DETAIL_INFORMATION_DURING_EDITION") ?: false
                // The packet view model is constructed directly rather than through the viewModel
                // definition, so no ViewModelStore holds it and each presenter gets its own, yet
                // it wraps the single gateway shared with the other screens.
                ApplianceSelectionV3OrchestratorPresenter(domainKey, null, showDetail, get(),
                        ApplianceSelectionV3NavigationPacketViewModel(get()), get(), get(), get(), getOrNull())
            }
            // The host activity (the definition's parameter) gets the user appliances saved from
            // the packets the screens publish
            factory<ApplianceSelectionV3Contract.Presenter> { (view: ApplianceSelectionV3Contract.View) ->
                ApplianceSelectionV3Presenter(view, ApplianceSelectionV3NavigationPacketViewModel(get()), get(), get())
            }
        },
        module {
            // The screens' services, from the configuration the application loads
            single {
                // Resolution throws if no ApplianceSelectionUiModuleConfiguration is bound; the
                // configuration is read once, when this single is first resolved.
                val configuration = get<ApplianceSelectionUiModuleConfiguration>()
                UiEnvironment().apply {
                    // Each field is assigned only when the configuration has a value; a null
                    // leaves that lateinit field uninitialized, and reading it later throws
                    // UninitializedPropertyAccessException.
                    configuration.eventCollector?.let { eventCollector = it }
                    configuration.selectionEditionInterface?.let { selectionEditionInterface = it }
                    configuration.applianceDetailServiceProduct?.let { applianceDetailServiceProduct = it }
                    configuration.applianceDetailServiceManual?.let { applianceDetailServiceManual = it }
                    configuration.ownedApplianceService?.let { ownedApplianceService = it }
                }
            }
        },
        summaryModule,
        contactModule
)
