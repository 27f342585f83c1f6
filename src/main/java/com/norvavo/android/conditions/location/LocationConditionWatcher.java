package com.norvavo.android.conditions.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.protocol.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watches GPS/network location and cell location updates and turns them into location condition JSON.
 * <p>Location updates are only requested when android.permission.ACCESS_FINE_LOCATION is granted.</p>
 */
public class LocationConditionWatcher {

  public ManifestProvider manifestProvider;
  public TelephonyManager telephonyManager;
  public Handler handler;
  public LocationManager locationManager;

  /**
   * Registers the shared listener separately for the network and GPS providers, each only when
   * that provider exists and fine location permission is held.
   */
  public final Runnable locationUpdateRequester = new Runnable() {
    @Override
    public void run() {
      boolean hasFineLocationPermission = manifestProvider.hasPermission(
              android.Manifest.permission.ACCESS_FINE_LOCATION);

      // Permission is checked first so the provider list is only queried when updates could be
      // requested.
      if (hasFineLocationPermission && locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
        // 300000 ms is a five-minute minimum interval; a distance of 0 means movement alone never
        // suppresses an update.
        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 300000L, 0, locationListener);
      } else {
        // The same message is logged whether the permission or the provider is missing.
        Log.d("LocationConditionWatcher", "network Permission denied for requesting location updates "
                + "(ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION)");
      }

      if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
              && manifestProvider.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 300000L, 0, locationListener);
      } else {
        Log.d("LocationConditionWatcher", "gps Permission denied for requesting location updates "
                + "(ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION)");
      }
    }
  };

  /**
   * One listener receives both network and GPS updates, so a fix from either provider is handled
   * the same way.
   */
  public final LocationListener locationListener = new LocationListener() {
    @Override
    public void onLocationChanged(Location location) {
      GpsLocationCondition gpsCondition = new GpsLocationCondition();
      JSONObject json = gpsCondition.json;

      gpsCondition.location = location;

      // Fall back to the newest last known location of any enabled provider
      if (gpsCondition.location == null) {
        Location lastKnownLocation;
        try {
          List<String> providers = gpsCondition.locationManager.getProviders(true);
          int i = providers.size() - 1;
          lastKnownLocation = null;
          for (; i >= 0; i--) {
            lastKnownLocation = gpsCondition.locationManager.getLastKnownLocation(providers.get(i));
            if (lastKnownLocation != null) {
              break;
            }
          }
        } catch (SecurityException e) {
          Log.d("GpsLocationCondition",
                  "Permission denied for fetching last known GPS location (ACCESS_FINE_LOCATION)");
          lastKnownLocation = null;
        }
        gpsCondition.location = lastKnownLocation;
      }

      Location currentLocation = gpsCondition.location;
      if (currentLocation != null) {
        // "geo" is attached before its fields are filled, so later puts show up in the condition
        // JSON.
        JSONObject geoJson = new JSONObject();
        JsonUtils.putObject(json, "geo", geoJson);
        double latitude = currentLocation.getLatitude();
        try {
          geoJson.put("latitude", latitude);
        } catch (JSONException e) {
          // ignored
        }
        double longitude = currentLocation.getLongitude();
        try {
          geoJson.put("longitude", longitude);
        } catch (JSONException e) {
          // ignored
        }
        // Altitude is written only when the fix has one, so consumers must treat it as optional.
        if (currentLocation.hasAltitude()) {
          double altitude = currentLocation.getAltitude();
          try {
            geoJson.put("altitude", altitude);
          } catch (JSONException e) {
            // ignored
          }
        }
        if (currentLocation.hasAccuracy()) {
          // The single reported accuracy value is written as both horizontal and vertical.
          JSONObject accuracyJson = new JSONObject();
          double accuracy = currentLocation.getAccuracy();
          try {
            accuracyJson.put("horizontal", accuracy);
          } catch (JSONException e) {
            // ignored
          }
          try {
            accuracyJson.put("vertical", accuracy);
          } catch (JSONException e) {
            // ignored
          }
          JsonUtils.putObject(geoJson, "accuracy", accuracyJson);
        }
      }

      // The condition JSON is wrapped under "location" in a new object, which is then discarded;
      // the method always ends by throwing.
      JsonUtils.putObject(new JSONObject(), "location", json);
      throw null;
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
  };

  /**
   * Turns cell location changes into condition JSON with GSM or CDMA specific fields.
   */
  public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
    @Override
    public void onCellLocationChanged(final CellLocation cellLocation) {
      CellLocationCondition cellLocationCondition = new CellLocationCondition();
      cellLocationCondition.json = new JSONObject();

      cellLocationCondition.cellLocation = cellLocation;

      // A null update falls back to the telephony manager's current cell location.
      if (cellLocationCondition.cellLocation == null) {
        CellLocation lastKnownCellLocation;
        try {
          lastKnownCellLocation = cellLocationCondition.telephonyManager.getCellLocation();
        } catch (SecurityException e) {
          Log.d("CellLocationCondition",
                  "Permission denied for fetching last know cell location (ACCESS_COARSE_LOCATION)");
          lastKnownCellLocation = null;
        }
        cellLocationCondition.cellLocation = lastKnownCellLocation;
      }

      CellLocation currentCellLocation = cellLocationCondition.cellLocation;
      if (currentCellLocation != null) {
        // A cell location that is neither GSM nor CDMA still adds a "cell" object, but an empty
        // one.
        JSONObject cellJson = new JSONObject();
        if (currentCellLocation instanceof GsmCellLocation) {
          GsmCellLocation gsmLocation = (GsmCellLocation) currentCellLocation;
          // Unlike the other helpers, putString takes the key and value before the target object.
          JsonUtils.putString("type", "gsm", cellJson);
          JsonUtils.putInt(cellJson, "cell-id", gsmLocation.getCid());
          JsonUtils.putInt(cellJson, "location-area-code", gsmLocation.getLac());
          JsonUtils.putInt(cellJson, "primary-scrambling-code", gsmLocation.getPsc());
        } else if (currentCellLocation instanceof CdmaCellLocation) {
          CdmaCellLocation cdmaLocation = (CdmaCellLocation) currentCellLocation;
          JsonUtils.putString("type", "cdma", cellJson);
          JsonUtils.putInt(cellJson, "base-station-id", cdmaLocation.getBaseStationId());
          JsonUtils.putInt(cellJson, "base-station-lat", cdmaLocation.getBaseStationLatitude());
          JsonUtils.putInt(cellJson, "base-station-lng", cdmaLocation.getBaseStationLongitude());
          JsonUtils.putInt(cellJson, "network-id", cdmaLocation.getNetworkId());
          JsonUtils.putInt(cellJson, "system-id", cdmaLocation.getSystemId());
        }
        JsonUtils.putObject(cellLocationCondition.json, "cell", cellJson);
      }

      JsonUtils.putObject(new JSONObject(), "location", cellLocationCondition.json);
      throw null;
    }
  };

  public LocationConditionWatcher() {
    // Construction always throws, so no watcher can be created through this constructor.
    throw null;
  }
}
