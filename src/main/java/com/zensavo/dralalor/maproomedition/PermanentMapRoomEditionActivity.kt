/*
 * Hosts the room or cleaning-zone edition screen. `start` packs a `Room` and its position into the
 * intent extras, and `onCreate` reads them back, failing if the room is missing. `onCreate` then
 * adds `PermanentMapRoomEditionFragment` only when the container is empty. Finally it sets the
 * analytics labels and action bar titles from two flags: whether the room is a cleaning zone, and
 * whether its id passes `Room.isValid`.
 */
package com.zensavo.dralalor.maproomedition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.databinding.ActivityPermanentMapRoomEditionBinding
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.utils.RoomUtils
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applyWindowInsets

class PermanentMapRoomEditionActivity : AbsCustomActionBarActivity() {

    companion object {
        /**
         * The extra keys here must match those read in `onCreate` and passed on to the fragment,
         * or the room is not found and `onCreate` throws.
         */
        fun start(context: Context, room: Room, roomPosition: Int) {
            val intent = Intent(context, PermanentMapRoomEditionActivity::class.java)
            intent.putExtra("argument_current_room", room)
            intent.putExtra("argument_room_position", roomPosition)
            context.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityPermanentMapRoomEditionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPermanentMapRoomEditionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applyWindowInsets()
        val exception = IllegalStateException("You must initialize the current room")
        // A missing position falls back to 1, while a missing room throws the exception built just
        // above.
        val roomPosition = intent.extras?.getInt("argument_room_position") ?: 1
        val room = intent.extras?.getParcelable<Room>("argument_current_room") ?: throw exception
        val isCleaningZone = room.roomState == RoomState.CLEANING_ZONE
        val isEditing = Room.isValid(room.roomId)
        // The fragment is only added when the container is empty, so a recreated activity keeps
        // the fragment the fragment manager restored instead of replacing it with a fresh one.
        if (supportFragmentManager.findFragmentById(R.id.fl_fragment_container) == null) {
            val targetFragment = PermanentMapRoomEditionFragment().apply {
                arguments = bundleOf(
                    "argument_current_room" to room.deepCopy(),
                    "argument_room_position" to roomPosition
                )
            }
            supportFragmentManager.commit {
                replace(R.id.fl_fragment_container, targetFragment)
            }
        }
        setSebAnaSectionLabel("map")
        // A plain room always gives "map_room_personalization". A zone whose id is valid gives
        // "map_cleaning_zone_modification2", and any other zone gives
        // "map_cleaning_zone_creation2".
        setSebAnaElementType(if (!isCleaningZone) "map_room_personalization" else if (isEditing) "map_cleaning_zone_modification2" else "map_cleaning_zone_creation2")
        val roomName = room.name
        val roomTypeValue = room.roomType.value
        val dynamicRoomName = RoomUtils.getRoomDisplayName(this, room.roomOrdinal, roomName, roomTypeValue)
        if (isCleaningZone) {
            // A zone shows a fixed update or create subtitle, while a room shows the display name
            // computed above.
            setTitles(getString(R.string.map_zones_title), getString(if (isEditing) R.string.map_zone_update_second_step_title else R.string.map_zone_create_second_step_title))
        } else {
            setTitles(getString(R.string.map_customize_title), dynamicRoomName)
        }
    }

    override fun isUpEnabled(): Boolean = true
}
