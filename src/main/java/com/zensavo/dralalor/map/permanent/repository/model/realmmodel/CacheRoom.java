/*
 * Stores one room of a map as a Realm record. The room constructor copies a shared Room for a
 * given map id: it turns each enum setting into its string value, derives the enabled flag from
 * the room state, and copies the polygon corners, doors and optional statistics into nested cache
 * objects. The plain getters and setters read and write the same fields as the realmGet$/realmSet$
 * pairs that the proxy interface requires. uniqueId is the primary key and is computed only in the
 * room constructor.
 */
package com.zensavo.dralalor.map.permanent.repository.model.realmmodel;

import com.zensavo.dralalor.beans.localenum.RoomState;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line;
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CacheRoom extends RealmObject implements io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxyInterface {

	/**
	 * Primary key. Changing mapId or roomId later through setters leaves it unchanged, so it no
	 * longer matches them unless it is set again.
	 */
	@PrimaryKey
	private String uniqueId;

	private long mapId;
	private String metadata;
	private String roomType;
	private String areaState;
	private String areaSuctionSystem;
	private String mopHumidificationLevel;
	private String mopPermission;
	private int roomOrdinal;
	/**
	 * Defaults to true for records built with the no-argument constructor; the room constructor
	 * overwrites it.
	 */
	private boolean isEnabled = true;
	private int roomId;
	/**
	 * Both lists start empty rather than null, so the room constructor can append to them
	 * directly.
	 */
	private RealmList<CachePoint> points = new RealmList<>();
	private CacheMapStatistics mapStatistics;
	private RealmList<CacheLine> doors = new RealmList<>();

	/**
	 * No-argument constructor, as Realm requires; it sets the placeholder key "-1" and leaves the
	 * other fields at their defaults.
	 */
	public CacheRoom() {
		uniqueId = "-1";
	}

	/**
	 * A null room type, state, vacuum power, humidification level, mop permission or polygon makes
	 * this throw a NullPointerException, since each is dereferenced without a check.
	 */
	public CacheRoom(Room room, long mapId) {
		this.roomId = room.getRoomId();
		this.mapId = mapId;
		// Key is the decimal map id and the room id joined by "_": map 12 room 3 gives "12_3", apart
		// from map 1 room 23.
		this.uniqueId = mapId + "_" + roomId;
		this.metadata = room.getName();
		this.roomType = room.getRoomType().getValue();
		this.roomOrdinal = room.getRoomOrdinal();
		// A FORBIDDEN room is stored as disabled while areaState still records that state's value;
		// every other state gives true.
		this.isEnabled = room.getRoomState() != RoomState.FORBIDDEN;
		this.areaState = room.getRoomState().getValue();
		this.areaSuctionSystem = room.getRoomVacuumPower().getValue();
		this.mopHumidificationLevel = room.getRoomMopHumidificationLevel().getValue();
		this.mopPermission = room.getMopPermission().getValue();
		// Statistics are optional: when the room has none, mapStatistics stays null.
		if (room.getStatistics() != null) {
			this.mapStatistics = new CacheMapStatistics(room.getStatistics());
		}
		// Only each side's start point is kept, so sides A-B, B-C, C-A give the points A, B, C;
		// the end of the last side is not added.
		for (Line point : room.getPolygon().getSides()) {
			points.add(new CachePoint(point.getStart()));
		}
		// Each door line becomes its own CacheLine, appended in iteration order.
		for (Line line : room.getDoors()) {
			doors.add(new CacheLine(line));
		}
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public long getMapId() {
		return mapId;
	}

	/**
	 * Takes an int and widens it to the long field; realmSet$mapId accepts the full long range.
	 */
	public void setMapId(int mapId) {
		this.mapId = mapId;
	}

	public String getMetadata() {
		return metadata;
	}

	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}

	public String getRoomType() {
		return roomType;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public String getAreaState() {
		return areaState;
	}

	public void setAreaState(String areaState) {
		this.areaState = areaState;
	}

	public String getAreaSuctionSystem() {
		return areaSuctionSystem;
	}

	public void setAreaSuctionSystem(String areaSuctionSystem) {
		this.areaSuctionSystem = areaSuctionSystem;
	}

	public String getMopHumidificationLevel() {
		return mopHumidificationLevel;
	}

	public void setMopHumidificationLevel(String mopHumidificationLevel) {
		this.mopHumidificationLevel = mopHumidificationLevel;
	}

	public String getMopPermission() {
		return mopPermission;
	}

	public void setMopPermission(String mopPermission) {
		this.mopPermission = mopPermission;
	}

	public int getRoomOrdinal() {
		return roomOrdinal;
	}

	public void setRoomOrdinal(int roomOrdinal) {
		this.roomOrdinal = roomOrdinal;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public RealmList<CachePoint> getPoints() {
		return points;
	}

	/**
	 * Replaces the list instance rather than copying into the existing one.
	 */
	public void setPoints(RealmList<CachePoint> points) {
		this.points = points;
	}

	public CacheMapStatistics getMapStatistics() {
		return mapStatistics;
	}

	public void setMapStatistics(CacheMapStatistics mapStatistics) {
		this.mapStatistics = mapStatistics;
	}

	public RealmList<CacheLine> getDoors() {
		return doors;
	}

	public void setDoors(RealmList<CacheLine> doors) {
		this.doors = doors;
	}

	/**
	 * Proxy-interface accessors: on this class each pair reads or writes its field directly.
	 */
	@Override
	public long realmGet$mapId() {
		return mapId;
	}

	@Override
	public void realmSet$mapId(long value) {
		mapId = value;
	}

	@Override
	public int realmGet$roomId() {
		return roomId;
	}

	@Override
	public void realmSet$roomId(int value) {
		roomId = value;
	}

	@Override
	public String realmGet$uniqueId() {
		return uniqueId;
	}

	@Override
	public void realmSet$uniqueId(String value) {
		uniqueId = value;
	}

	@Override
	public String realmGet$metadata() {
		return metadata;
	}

	@Override
	public void realmSet$metadata(String value) {
		metadata = value;
	}

	@Override
	public String realmGet$roomType() {
		return roomType;
	}

	@Override
	public void realmSet$roomType(String value) {
		roomType = value;
	}

	@Override
	public boolean realmGet$isEnabled() {
		return isEnabled;
	}

	@Override
	public void realmSet$isEnabled(boolean value) {
		isEnabled = value;
	}

	@Override
	public int realmGet$roomOrdinal() {
		return roomOrdinal;
	}

	@Override
	public void realmSet$roomOrdinal(int value) {
		roomOrdinal = value;
	}

	@Override
	public String realmGet$mopHumidificationLevel() {
		return mopHumidificationLevel;
	}

	@Override
	public void realmSet$mopHumidificationLevel(String value) {
		mopHumidificationLevel = value;
	}

	@Override
	public String realmGet$areaState() {
		return areaState;
	}

	@Override
	public void realmSet$areaState(String value) {
		areaState = value;
	}

	@Override
	public String realmGet$areaSuctionSystem() {
		return areaSuctionSystem;
	}

	@Override
	public void realmSet$areaSuctionSystem(String value) {
		areaSuctionSystem = value;
	}

	@Override
	public String realmGet$mopPermission() {
		return mopPermission;
	}

	@Override
	public void realmSet$mopPermission(String value) {
		mopPermission = value;
	}

	@Override
	public CacheMapStatistics realmGet$mapStatistics() {
		return mapStatistics;
	}

	@Override
	public void realmSet$mapStatistics(CacheMapStatistics value) {
		mapStatistics = value;
	}

	@Override
	public RealmList realmGet$points() {
		return points;
	}

	@Override
	public void realmSet$points(RealmList<CachePoint> value) {
		points = value;
	}

	@Override
	public RealmList realmGet$doors() {
		return doors;
	}

	@Override
	public void realmSet$doors(RealmList<CacheLine> value) {
		doors = value;
	}
}
