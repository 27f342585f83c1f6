/*
 * Maps each kind of tutorial to the ordered list of pages a tutorial screen shows, built from
 * string and drawable resource ids each time it is asked. getTutorialItems switches on the enum
 * constant and returns one of three kinds of page: static pages with a title, message and
 * illustration; pages that carry a stubbed permanent map; or, for maintenance, a page built around
 * the robot's product name drawable. The robot name goes into several messages as a resource
 * argument. The optional RobotConfig decides which pages appear and which shape-specific resources
 * are picked. No state is kept between calls, so each call creates new items and new stub map
 * builders.
 */
package com.zensavo.dralalor.tutorial.data

import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource

/**
 * Constants carry no properties and their constructor takes no arguments, so all tutorial content
 * lives in getTutorialItems rather than in the enum entries themselves.
 */
enum class TutorialType() {
    SPLIT,
    MERGE,
    ZONES(),
    FAVORITE(),
    GYRO_MAP_HOME(),
    TARGETED_CLEANING(),
    UNCLIP_MOP(),
    DOCKING_STATION(),
    POST_EXPLORATION(),
    AI_FEATURES(),
    PERMANENT_MAP_SPOT(),
    MAINTENANCE();

    /**
     * Returns the pages in display order. robotName is used only as a message argument, never in a
     * title. robotConfig may be null; then every optional page is left out and every shape-based
     * choice takes its null fallback. The list length is fixed per constant except ZONES (2 or 3
     * pages) and PERMANENT_MAP_SPOT (1 or 2 pages).
     */
    fun getTutorialItems(robotName: String, robotConfig: RobotConfig?): List<ItemTutorial> {
        // The when is an expression over this with no else, so the compiler requires a branch for
        // every constant, and adding a TutorialType will not compile until a branch is added here.
        // Branches return either read-only or mutable lists, all exposed to callers as
        // List<ItemTutorial>.
        return when (this) {
            // Three pages that share one title and step through numbered messages and matching
            // numbered illustrations. Neither robotName nor robotConfig is used.
            SPLIT -> listOf(
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.map_split_tutorial_title
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.map_split_tutorial_message_step_1
                    ),
                    illustrationDrawable = R.drawable.ic_tuto_split_1_64,
                    allowOpenInBrowserInsteadOfNext = false
                ),
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.map_split_tutorial_title
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.map_split_tutorial_message_step_2
                    ),
                    illustrationDrawable = R.drawable.ic_tuto_split_2_64,
                    allowOpenInBrowserInsteadOfNext = false
                ),
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.map_split_tutorial_title
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.map_split_tutorial_message_step_3
                    ),
                    illustrationDrawable = R.drawable.ic_tuto_split_3_64,
                    allowOpenInBrowserInsteadOfNext = false
                )
            )
            // A single page; like SPLIT it ignores both parameters.
            MERGE -> listOf(
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.map_merge_tutorial_title
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.map_merge_tutorial_message_step_1
                    ),
                    illustrationDrawable = R.drawable.ic_tuto_merge_64,
                    allowOpenInBrowserInsteadOfNext = false
                )
            )
            // Built as a mutable list so that an optional middle page can be inserted afterwards
            // in apply. The two fixed pages use the step 1 and step 3 resources, and the step 3
            // message receives robotName.
            ZONES -> mutableListOf(
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.map_zones_tutorial_title_step_1
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.map_zones_tutorial_message_step_1
                    ),
                    illustrationDrawable = R.drawable.ic_tuto_zones_64,
                    allowOpenInBrowserInsteadOfNext = false
                ),
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.map_zones_tutorial_title_step_3
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.map_zones_tutorial_message_step_3,
                        listOf(robotName)
                    ),
                    illustrationDrawable = R.drawable.ic_tuto_nogo_zones_64,
                    allowOpenInBrowserInsteadOfNext = false
                )
            ).apply {
                // The == true comparison treats a null config the same as false. Example: with
                // object recognition supported the pages become step 1, step 2, step 3 (size 3).
                // Otherwise they stay step 1, step 3 (size 2), so the step numbers in the resource
                // names do not always match page positions.
                if (robotConfig?.isObjectRecognitionSupported == true) {
                    // Index 1 places the page between the two existing ones. Inserting at index 1
                    // needs at least one element already present, which the two items from
                    // mutableListOf guarantee.
                    add(
                        1,
                        ItemTutorial.StaticResources(
                            titleTextResource = TextResource.fromResourceId(
                                R.string.map_zones_tutorial_title_step_2
                            ),
                            messageTextResource = TextResource.fromResourceId(
                                R.string.map_zones_tutorial_message_step_2,
                                listOf(robotName)
                            ),
                            illustrationDrawable = R.drawable.ic_tuto_cleaning_zone_64,
                            allowOpenInBrowserInsteadOfNext = false
                        )
                    )
                }
            }
            // One page whose message receives robotName as its argument; the config is not
            // consulted.
            FAVORITE -> listOf(
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.favorite_tutorial_title
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.favorite_tutorial_subtitle,
                        listOf(robotName)
                    ),
                    illustrationDrawable = R.drawable.ic_cleaning_source_64,
                    allowOpenInBrowserInsteadOfNext = false
                )
            )
            // One page, independent of robotConfig, with robotName passed to the message.
            GYRO_MAP_HOME ->
                listOf(
                    ItemTutorial.StaticResources(
                        titleTextResource = TextResource.fromResourceId(
                            R.string.gyro_map_home_tutorial_title_1
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            R.string.gyro_map_home_tutorial_message_1,
                            listOf(robotName)
                        ),
                        illustrationDrawable = R.drawable.illustration_gyro_map,
                        allowOpenInBrowserInsteadOfNext = false
                    )
                )
            // A single page drawn on a stubbed map instead of a static illustration. Its wording
            // switches between the areas and rooms strings depending on object recognition
            // support.
            TARGETED_CLEANING -> {
                // Message id: the areas wording is used only when the config exists and reports
                // object recognition; a null config or false yields the rooms wording.
                val areaTarget: Int = if (robotConfig?.isObjectRecognitionSupported == true) {
                    R.string.areas_cleaning_tutorial_message_step_1
                } else {
                    R.string.rooms_cleaning_tutorial_message_step_1
                }
                // The title uses the same test as the message, so the title and message always
                // come from the same pair, both areas or both rooms.
                val title: Int = if (robotConfig?.isObjectRecognitionSupported == true) {
                    R.string.areas_cleaning_tutorial_title
                } else {
                    R.string.rooms_cleaning_tutorial_title
                }

                // StubbedPermanentMap items take no illustration or browser flag, unlike
                // StaticResources, whose every instance in this method sets
                // allowOpenInBrowserInsteadOfNext to false.
                listOf(
                    ItemTutorial.StubbedPermanentMap(
                        titleTextResource = TextResource.fromResourceId(
                            title
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            areaTarget
                        ),
                        permanentMap = StubbedPermanentMapBuilder().apply {
                            // Marks the stub room whose roomId is 2 as selected. If the builder's
                            // map has no such room, find returns null and the map is shown with
                            // nothing selected. The change is made inside apply, before
                            // permanentMap is read out of the builder.
                            permanentMap.rooms.find { it.roomId == 2 }?.isSelected = true
                        }.permanentMap
                    )
                )
            }
            // One page whose title, message and illustration all depend on the robot. The title
            // uses getMopButtonMessage() and falls back to the generic mop button string when the
            // config is null or that call yields null. The message follows the shape reported by
            // the strings provider, while the illustration follows the shape reported by the
            // drawables provider; the two are read separately.
            UNCLIP_MOP ->
                listOf(
                    ItemTutorial.StaticResources(
                        titleTextResource = TextResource.fromResourceId(
                            robotConfig?.resourcesProvider?.strings?.getMopButtonMessage()
                                ?: R.string.requirements_mop_button_message
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            when (robotConfig?.resourcesProvider?.strings?.robotShape) {
                                // Both when expressions over the nullable RobotShape list every
                                // shape plus null with no else, so a new RobotShape value will not
                                // compile until it is placed in each. Most shapes share the
                                // generic unclip message listed here.
                                RobotShape.S45,
                                RobotShape.S60,
                                RobotShape.S80,
                                RobotShape.S85, RobotShape.S85_PLUS,
                                RobotShape.S130,
                                RobotShape.S70, RobotShape.S70_PLUS,
                                RobotShape.S140, RobotShape.S140_PLUS,
                                RobotShape.S280,
                                RobotShape.S40 -> {
                                    R.string.maintenance_step_unclip_mop
                                }

                                // The S220 variants and the S380_PLUS/S580 pair each get a
                                // dedicated message id. Every branch's message still receives
                                // robotName through the argument list below.
                                RobotShape.S220, RobotShape.S220_PLUS -> {
                                    R.string.maintenance_step_unclip_mop_s220
                                }

                                RobotShape.S380_PLUS, RobotShape.S580 -> {
                                    R.string.maintenance_step_unclip_mop_s580
                                }

                                // SFC has no unclip message; its value comes from
                                // throwResourceNotImplemented on the strings provider, called with
                                // the resource name. robotConfig is non-null whenever this branch
                                // is reached, because the subject can only be SFC after each safe
                                // call in the chain produced a value.
                                RobotShape.SFC -> {
                                    robotConfig!!.resourcesProvider.strings.throwResourceNotImplemented(
                                        "unclip_mop_tutorial_message"
                                    )
                                }

                                // A null subject, which results from a null config, takes the same
                                // generic message as most shapes.
                                null -> R.string.maintenance_step_unclip_mop
                            },
                            listOf(robotName)
                        ),
                        illustrationDrawable = when (robotConfig?.resourcesProvider?.drawables?.robotShape) {
                            // Illustration choice: S40, S45 and S60 share one drawable, and S70
                            // and S140 with their plus variants share another. The remaining
                            // shapes map one to one or in plus pairs.
                            RobotShape.S40,
                            RobotShape.S45,
                            RobotShape.S60 -> {
                                R.drawable.maintenance_step_unclip_mop_s4x_s60
                            }

                            RobotShape.S70, RobotShape.S70_PLUS,
                            RobotShape.S140, RobotShape.S140_PLUS -> {
                                R.drawable.maintenance_step_unclip_mop_s70_s140
                            }

                            RobotShape.S85, RobotShape.S85_PLUS -> {
                                R.drawable.maintenance_step_unclip_mop_s85
                            }

                            RobotShape.S130 -> {
                                R.drawable.maintenance_step_unclip_mop_s130
                            }

                            RobotShape.S220, RobotShape.S220_PLUS -> {
                                R.drawable.maintenance_step_unclip_mop_s220
                            }

                            RobotShape.S280 -> {
                                R.drawable.maintenance_step_unclip_mop_s280
                            }

                            RobotShape.S380_PLUS, RobotShape.S580 -> {
                                R.drawable.maintenance_step_unclip_mop_s580
                            }

                            RobotShape.S80 -> {
                                R.drawable.maintenance_step_unclip_mop_s80
                            }

                            // Same pattern as the message branch, but using the drawables provider
                            // and its own resource name.
                            RobotShape.SFC -> {
                                robotConfig!!.resourcesProvider.drawables.throwResourceNotImplemented(
                                    "maintenance_mop_1"
                                )
                            }

                            // With no config the illustration defaults to the S80 drawable while
                            // the message defaults to the generic text; the two fallbacks are
                            // chosen independently. Example: robotConfig null gives the generic
                            // mop button title, maintenance_step_unclip_mop as the message and the
                            // S80 unclip drawable.
                            null -> R.drawable.maintenance_step_unclip_mop_s80
                        },
                        allowOpenInBrowserInsteadOfNext = false
                    )
                )

            // One page with a fixed title and message; only the illustration depends on the shape
            // reported by the drawables provider.
            DOCKING_STATION ->
                listOf(
                    ItemTutorial.StaticResources(
                        titleTextResource = TextResource.fromResourceId(
                            R.string.advice_detail_label_first_message
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            R.string.advice_detail_label_second_message
                        ),
                        illustrationDrawable = when (robotConfig?.resourcesProvider?.drawables?.robotShape) {
                            // Example: an S70 robot gets the shared S60/S70/S140 drawable, while
                            // an S70_PLUS gets the S85_PLUS one. S140_PLUS, S220_PLUS and
                            // S380_PLUS all share the station drawable, and S580 has its own
                            // station variant.
                            RobotShape.S80 -> {R.drawable.illu_distance_s80}
                            RobotShape.S45 -> {R.drawable.illu_distance_s45}
                            RobotShape.S70_PLUS,
                            RobotShape.S85_PLUS -> {R.drawable.illu_distance_s85_plus}
                            RobotShape.S85 -> {R.drawable.illu_distance_s85}
                            RobotShape.S130 -> {R.drawable.illu_distance_s130}
                            RobotShape.S220_PLUS,
                            RobotShape.S140_PLUS,
                            RobotShape.S380_PLUS -> {R.drawable.illu_distance_station}
                            RobotShape.S220 -> {R.drawable.illu_distance_s220}
                            RobotShape.S280 -> {R.drawable.illu_distance_s280}
                            RobotShape.S60, RobotShape.S70,
                            RobotShape.S140 -> {R.drawable.illu_distance_s60_s70_s140}
                            RobotShape.S580 -> {R.drawable.illu_distance_station_s580}
                            // As in UNCLIP_MOP, the SFC branch takes its value from
                            // throwResourceNotImplemented on the drawables provider, with the
                            // resource name passed as a named argument.
                            RobotShape.SFC -> {
                                robotConfig!!.resourcesProvider.drawables.throwResourceNotImplemented(
                                    resourceName = "illu_distance"
                                )
                            }
                            RobotShape.S40 -> {R.drawable.illu_distance_s40}
                            // A null config falls back to the S80 drawable, matching the S80
                            // fallback used for the UNCLIP_MOP illustration.
                            null -> R.drawable.illu_distance_s80
                        },
                        allowOpenInBrowserInsteadOfNext = false
                    )
                )
            // Two map pages with a shared title and numbered messages. The first shows a new
            // builder's default map; the second starts from another new builder's default map and
            // has its line list replaced.
            POST_EXPLORATION ->
                listOf(
                    ItemTutorial.StubbedPermanentMap(
                        titleTextResource = TextResource.fromResourceId(
                            R.string.map_exploration_tutorial_title
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            R.string.map_exploration_tutorial_message_step_1
                        ),
                        permanentMap = StubbedPermanentMapBuilder().permanentMap
                    ),
                    ItemTutorial.StubbedPermanentMap(
                        titleTextResource = TextResource.fromResourceId(
                            R.string.map_exploration_tutorial_title
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            R.string.map_exploration_tutorial_message_step_2
                        ),
                        permanentMap = StubbedPermanentMapBuilder().apply {
                            // Assigns the result back to the builder's permanentMap so that the
                            // later .permanentMap read sees it; copy(lines = ...) replaces only
                            // the lines. The replacement holds 24 segments, each built by makeLine
                            // from four float arguments, and their order is kept as listed.
                            permanentMap = permanentMap.copy(
                                lines =
                                listOf(
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.6666667f,
                                        0.6666667f,
                                        0.1f,
                                        0.5f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.6666667f,
                                        0.5f,
                                        0.5f,
                                        1f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.1f,
                                        0.1f,
                                        1.1f,
                                        1.8f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.1f,
                                        0.4f,
                                        1.8f,
                                        1.8f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.4f,
                                        0.4f,
                                        1.8f,
                                        1.4f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.4f,
                                        0.6f,
                                        1.4f,
                                        1.4f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.8f,
                                        0.8f,
                                        1.9f,
                                        1.2f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.8f,
                                        0.9f,
                                        1.2f,
                                        1.2f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.9f,
                                        0.9f,
                                        1.2f,
                                        1.9f
                                    ),

                                    StubbedPermanentMapBuilder.makeLine(
                                        1.2f,
                                        1.4f,
                                        1.4f,
                                        1.1f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        1.6f,
                                        1.7f,
                                        1.1f,
                                        1.6666666f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        1.7f,
                                        1.9f,
                                        1.6666666f,
                                        1.8f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        1.1f,
                                        1.1f,
                                        2f,
                                        2.5f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        1.1f,
                                        1.3f,
                                        2.5f,
                                        2.5f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        1.3f,
                                        1.3f,
                                        2.5f,
                                        2.25f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        1.3f,
                                        1.6f,
                                        2.25f,
                                        2.25f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        1.6f,
                                        1.6f,
                                        2.25f,
                                        2f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        1.6f,
                                        1.1f,
                                        2f,
                                        2f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.4f,
                                        0.4f,
                                        2.2f,
                                        2.4f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.4f,
                                        0.55f,
                                        2.4f,
                                        2.4f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.55f,
                                        0.55f,
                                        2.4f,
                                        2.6f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.4f,
                                        0.55f,
                                        2.6f,
                                        2.6f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.4f,
                                        0.4f,
                                        2.7f,
                                        2.8f
                                    ),
                                    StubbedPermanentMapBuilder.makeLine(
                                        0.4f,
                                        0.9f,
                                        2.8f,
                                        2.8f
                                    )
                                )
                            )
                        }.permanentMap
                    )
                )
            // Starts with a map page showing the added cleaning zone, then appends a deep mode
            // page only when the config supports deep mode. Supported gives 2 pages; unsupported
            // or a null config gives 1.
            PERMANENT_MAP_SPOT -> {
                (listOf(ItemTutorial.StubbedPermanentMap(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.spot_cleaning_tutorial_title_step_drawing
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.spot_cleaning_tutorial_message_step_drawing
                    ),
                    permanentMap = StubbedPermanentMapBuilder().apply {
                        // Adds an extra room with id 5, shaped by makePolygon, directly to the
                        // rooms list of the builder's map. This relies on that list being mutable.
                        permanentMap.rooms.add(
                            Room(5, StubbedPermanentMapBuilder.makePolygon(0.3f, 0.7f, 0.2f, 1.8f))
                                .apply {
                                    // Marks the added room as a cleaning zone and as selected.
                                    // Both are set in apply, before add puts the room into the
                                    // list.
                                    roomState = RoomState.CLEANING_ZONE
                                    isSelected = true
                                })
                    }.permanentMap
                )) + if (robotConfig?.isDeepModeSupported == true) {
                    // Wrapped in a list so that the + operator concatenates two collections rather
                    // than appending a single element.
                    listOf(
                        ItemTutorial.StaticResources(
                            titleTextResource = TextResource.fromResourceId(
                                R.string.spot_cleaning_tutorial_title_step_deep_mode
                            ),
                            messageTextResource = TextResource.fromResourceId(
                                R.string.spot_cleaning_tutorial_message_step_deep_mode
                            ),
                            illustrationDrawable = R.drawable.ic_tuto_deep_mode,
                            allowOpenInBrowserInsteadOfNext = false
                        )
                    )
                } else {
                    // Without deep mode support the concatenation keeps just the single map step.
                    emptyList()
                }).let {
                    // Turns the concatenated result into a new mutable list; callers still receive
                    // it typed as List<ItemTutorial>.
                    it.toMutableList()
                }
            }
            // Three pages, each with its own title, message and illustration, with robotName
            // passed to every message; the config is not consulted.
            AI_FEATURES -> listOf(
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.ai_features_tutorial_suggested_cleaning_title
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.ai_features_tutorial_suggested_cleaning_message,
                        listOf(robotName)
                    ),
                    illustrationDrawable = R.drawable.ic_ai_suggest_cleaning,
                    allowOpenInBrowserInsteadOfNext = false
                ),
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.ai_features_tutorial_suggested_schedule_title
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.ai_features_tutorial_suggested_schedule_message,
                        listOf(robotName)
                    ),
                    illustrationDrawable = R.drawable.ic_ai_suggest_program,
                    allowOpenInBrowserInsteadOfNext = false
                ),
                ItemTutorial.StaticResources(
                    titleTextResource = TextResource.fromResourceId(
                        R.string.ai_features_tutorial_suggested_no_go_zone_title
                    ),
                    messageTextResource = TextResource.fromResourceId(
                        R.string.ai_features_tutorial_suggested_no_go_zone_message,
                        listOf(robotName)
                    ),
                    illustrationDrawable = R.drawable.ic_ai_suggest_nogo,
                    allowOpenInBrowserInsteadOfNext = false
                )
            )
            // Four pages: a first page built around the robot's product name drawable, followed by
            // three static pages for steps 2 to 4.
            MAINTENANCE -> {
                // The step 1 title and message are built before the list and handed to the first
                // page; the message receives robotName.
                val titleTextResource = TextResource.fromResourceId(
                    R.string.maintenance_tutorial_step_1_title
                )
                val messageTextResource = TextResource.fromResourceId(
                    R.string.maintenance_tutorial_step_1_message,
                    listOf(robotName)
                )
                // The product name drawable comes from the drawables provider and falls back to
                // the S80 product name drawable when the config is null or the call yields null.
                // Steps 2 to 4 use neither parameter.
                listOf(
                    ItemTutorial.RobotWithHappyIcon(
                        productNameDrawable = robotConfig?.resourcesProvider?.drawables?.getProductNameDrawable()
                            ?: R.drawable.illu_productname_s80,
                        titleTextResource = titleTextResource,
                        messageTextResource = messageTextResource
                    ),
                    ItemTutorial.StaticResources(
                        titleTextResource = TextResource.fromResourceId(
                            R.string.maintenance_tutorial_step_2_title
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            R.string.maintenance_tutorial_step_2_message
                        ),
                        illustrationDrawable = R.drawable.illu_maintenance_tutorial_accessories,
                        allowOpenInBrowserInsteadOfNext = false
                    ),
                    ItemTutorial.StaticResources(
                        titleTextResource = TextResource.fromResourceId(
                            R.string.maintenance_tutorial_step_3_title
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            R.string.maintenance_tutorial_step_3_message
                        ),
                        illustrationDrawable = R.drawable.illu_maintenance_tutorial_accessory,
                        allowOpenInBrowserInsteadOfNext = false
                    ),
                    ItemTutorial.StaticResources(
                        titleTextResource = TextResource.fromResourceId(
                            R.string.maintenance_tutorial_step_4_title
                        ),
                        messageTextResource = TextResource.fromResourceId(
                            R.string.maintenance_tutorial_step_4_message
                        ),
                        illustrationDrawable = R.drawable.illu_maintenance_tutorial_notification,
                        allowOpenInBrowserInsteadOfNext = false
                    )
                )
            }
        }
    }
}
