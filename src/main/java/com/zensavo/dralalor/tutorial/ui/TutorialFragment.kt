/*
 * Renders one tutorial page from an ItemTutorial passed in the fragment arguments. The item's
 * subtype decides which of three image areas is visible and how it is filled: a static or animated
 * image, a tinted robot icon, or a map drawn from a stubbed permanent map. The title and
 * description are resolved against the views' resources.
 */
package com.zensavo.dralalor.tutorial.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zensavo.dralalor.databinding.FragmentItemTutorialBinding
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.data.ItemTutorial
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

class TutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        lateinit var binding: FragmentItemTutorialBinding
        // The layout is inflated without a parent, and the binding is created from the inflated
        // root, so the lateinit binding is set before the code below uses it.
        val containerView = (inflater.inflate(R.layout.fragment_item_tutorial, null, false) as ConstraintLayout).also {
            binding = FragmentItemTutorialBinding.bind(it)
        }
        // If the argument is missing, the inflated layout is returned with its default
        // visibilities and texts.
        arguments?.getParcelable<ItemTutorial>("argument_tutorial_data")?.let { itemTuto ->
            binding.run {
                flTutorialStubMap.isVisible = itemTuto is ItemTutorial.StubbedPermanentMap
                ivTutorialNormalImage.isVisible = itemTuto is ItemTutorial.StaticResources
                clTutorialRobotImage.isVisible = itemTuto is ItemTutorial.RobotWithHappyIcon
                // A null title hides the title view instead of leaving it empty.
                itemTuto.title?.let { tvTutorialTitle.text = it.resolve(tvTutorialTitle.resources) } ?: run { tvTutorialTitle.visibility = View.GONE }
                tvTutorialMessage.text = itemTuto.description.resolve(tvTutorialMessage.resources)
                if (itemTuto is ItemTutorial.StaticResources) {
                    // Animated images are set as the background because the next line casts the
                    // background to AnimationDrawable and starts it. Static images use the image
                    // source instead.
                    if (itemTuto.animated) {
                        ivTutorialNormalImage.setBackgroundResource(itemTuto.imageResId)
                        (ivTutorialNormalImage.background as AnimationDrawable).start()
                    } else {
                        ivTutorialNormalImage.setImageResource(itemTuto.imageResId)
                    }
                } else if (itemTuto is ItemTutorial.RobotWithHappyIcon) {
                    // The icon is tinted with the colour from the gs_accent_color_main theme
                    // attribute, resolved through the root view's context.
                    ivTutorialRobotImage.setImageDrawable(
                            CharteUtils.getTintedDrawable(root.context, itemTuto.imageResId, R.attr.gs_accent_color_main)
                    )
                } else {
                    // The map is built only while an activity is available. Any item that is
                    // neither of the two other subtypes is cast to StubbedPermanentMap below.
                    activity?.let { activity ->
                        val container = PolygonMapViewContainer(activity).also {
                            it.addDrawingInterface(NoGoZoneMapComponent(activity))
                            it.addDrawingInterface(ZoneInteractiveMapComponent(activity, ZoneType.CLEANING, 0, 60))
                            // The angle is reset and gestures are disabled, so the stubbed map
                            // stays a fixed picture that the user cannot rotate or pan.
                            it.resetAngle()
                            it.disableGesture()
                        }
                        flTutorialStubMap.addView(container)
                        PolygonMapViewContainer.showMap(container, (itemTuto as ItemTutorial.StubbedPermanentMap).permanentMap)
                    }
                }
            }
        }
        return containerView
    }
}
