/*
 * Resolves ISO country codes for the main and registration accounts by first reading a cached code
 * from GlobalExtSettingManager.INSTANCE and, when that is empty, translating the stored dialing
 * number through a static dialing-code table. The table is held as a JSON string and parsed into a
 * shared static JSONObject the first time a lookup needs it, then reused by every later lookup.
 * SIM-based lookup defers to ThingUtil with the network layer's application context. A separate
 * static helper reverse-geocodes coordinates into an Android Address.
 */
package com.calverex.smart.android.common.countrycode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;

import app.realm.util.GeneralUtils;

import java.util.List;
import java.util.Locale;

public class CountryISOCodeProvider implements ICountryISOCodeProvider {
    /**
     * Parsed form of the dialing-code table; it stays null until the first lookup with a non-empty
     * number, after which every call shares the same object.
     */
    private static JSONObject COUNTRY_ISO_NUMBER_MAPPER;
    // Maps international dialing codes to ISO country codes.
    private static final String COUNTRY_CODE_NUMBER_WRAPPER_JSON = "{\"1340\": \"VI\",\"591\": \"BO\",\"592\": \"GY\",\"593\": \"EC\",\"230\": \"MU\",\"351\": \"PT\",\"231\": \"LR\",\"352\": \"LU\",\"353\": \"IE\",\"595\": \"PY\",\"232\": \"SL\",\"233\": \"GH\",\"354\": \"IS\",\"992\": \"TJ\",\"355\": \"AL\",\"234\": \"NG\",\"597\": \"SR\",\"993\": \"TM\",\"994\": \"AZ\",\"235\": \"TD\",\"356\": \"MT\",\"598\": \"UY\",\"236\": \"CF\",\"357\": \"CY\",\"995\": \"GE\",\"237\": \"CM\",\"358\": \"FI\",\"996\": \"KG\",\"359\": \"BG\",\"238\": \"CV\",\"90\": \"TR\",\"91\": \"IN\",\"998\": \"UZ\",\"92\": \"PK\",\"93\": \"AF\",\"94\": \"LK\",\"95\": \"MM\",\"98\": \"IR\",\"240\": \"GQ\",\"241\": \"GA\",\"880\": \"BD\",\"242\": \"CG\",\"1\": \"US\",\"243\": \"CD\",\"244\": \"AO\",\"1345\": \"KY\",\"886\": \"TW\",\"7\": \"RU\",\"249\": \"SD\",\"20\": \"EG\",\"1868\": \"TT\",\"27\": \"ZA\",\"370\": \"LT\",\"371\": \"LV\",\"250\": \"RW\",\"372\": \"EE\",\"251\": \"ET\",\"373\": \"MD\",\"252\": \"SO\",\"374\": \"AM\",\"253\": \"DJ\",\"375\": \"BY\",\"1876\": \"JM\",\"254\": \"KE\",\"255\": \"TZ\",\"377\": \"MC\",\"256\": \"UG\",\"257\": \"BI\",\"378\": \"SM\",\"258\": \"MZ\",\"379\": \"VA\",\"30\": \"GR\",\"31\": \"NL\",\"32\": \"BE\",\"33\": \"FR\",\"34\": \"ES\",\"36\": \"HU\",\"39\": \"IT\",\"1809\": \"DO\",\"380\": \"UA\",\"381\": \"RS\",\"260\": \"ZM\",\"261\": \"MG\",\"382\": \"ME\",\"262\": \"RE\",\"263\": \"ZW\",\"385\": \"HR\",\"264\": \"NA\",\"265\": \"MW\",\"386\": \"SI\",\"387\": \"BA\",\"420\": \"CZ\",\"266\": \"LS\",\"267\": \"BW\",\"421\": \"SK\",\"389\": \"MK\",\"268\": \"SZ\",\"269\": \"KM\",\"40\": \"RO\",\"41\": \"CH\",\"43\": \"AT\",\"44\": \"GB\",\"45\": \"DK\",\"46\": \"SE\",\"47\": \"NO\",\"48\": \"PL\",\"49\": \"DE\",\"673\": \"BN\",\"676\": \"TO\",\"679\": \"FJ\",\"51\": \"PE\",\"52\": \"MX\",\"54\": \"AR\",\"55\": \"BR\",\"56\": \"CL\",\"57\": \"CO\",\"58\": \"VE\",\"1787\": \"PR\",\"960\": \"MV\",\"961\": \"LB\",\"962\": \"JO\",\"687\": \"NCL\",\"963\": \"SY\",\"964\": \"IQ\",\"965\": \"KW\",\"966\": \"SA\",\"60\": \"MY\",\"967\": \"YE\",\"61\": \"AU\",\"968\": \"OM\",\"62\": \"ID\",\"63\": \"PH\",\"64\": \"NZ\",\"65\": \"SG\",\"66\": \"TH\",\"1284\": \"VG\",\"291\": \"ER\",\"299\": \"GL\",\"212\": \"MA\",\"850\": \"KP\",\"971\": \"AE\",\"213\": \"DZ\",\"972\": \"IL\",\"973\": \"BH\",\"852\": \"HK\",\"853\": \"MO\",\"974\": \"QA\",\"975\": \"BT\",\"216\": \"TN\",\"855\": \"KH\",\"976\": \"MN\",\"856\": \"LA\",\"218\": \"LY\",\"977\": \"NP\",\"220\": \"GM\",\"221\": \"SN\",\"222\": \"MR\",\"223\": \"ML\",\"224\": \"GN\",\"225\": \"CI\",\"501\": \"BZ\",\"226\": \"BF\",\"502\": \"GT\",\"227\": \"NE\",\"503\": \"SV\",\"228\": \"TG\",\"229\": \"BJ\",\"504\": \"HN\",\"81\": \"JP\",\"82\": \"KR\",\"505\": \"NI\",\"506\": \"CR\",\"507\": \"PA\",\"84\": \"VN\",\"86\": \"CN\",\"509\": \"HT\"}";
    private static final String TAG = "CountryISOCode";

    @Override
    public String getMainCountryISOCode() {
        // A non-empty cached code wins; only an empty or null cache falls through to the
        // dialing-number table, whose result can itself be null.
        String cachedMainCountryISOCode = GlobalExtSettingManager.INSTANCE.getMainCountryISOCode();
        if (!TextUtils.isEmpty(cachedMainCountryISOCode)) {
            return cachedMainCountryISOCode;
        }
        return getCountryISOCodeByCountryNumber(GlobalExtSettingManager.INSTANCE.getMainCountryNumber());
    }

    @Override
    public String getRegCountryISOCode() {
        // Same precedence as the main code, but it reads the registration-side cache and number
        // instead.
        String regCountryISOCode = GlobalExtSettingManager.INSTANCE.getRegCountryISOCode();
        if (!TextUtils.isEmpty(regCountryISOCode)) {
            return regCountryISOCode;
        }
        return getCountryISOCodeByCountryNumber(GlobalExtSettingManager.INSTANCE.getRegCountryNumber());
    }

    @Override
    public String getCountryISOCodeByRealLocation(double latitude, double longitude) {
        return "";
    }

    @Override
    public String getCountryISOCodeBySim() {
        return ThingUtil.getCountryCode(ThingSmartNetWork.getAppContext(), null);
    }

    @Override
    public String getCountryISOCodeByCacheLocation() {
        return "";
    }

    public static Address getAddress(Context context, double lat, double lng) {
        L.i(TAG, "latitude" + lat + "'longitude：" + lng);
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Requests at most one result. The call blocks and can throw, for example IOException
            // when the geocoding backend is unreachable, or IllegalArgumentException for a
            // latitude outside -90..90 or a longitude outside -180..180. All such failures are
            // logged and end in null.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                L.i(TAG, "address:" + addresses + "'longitude：" + addresses.get(0).getLongitude() + "latitude：" + addresses.get(0).getLatitude() + "countryName：" + addresses.get(0).getCountryName() + "countryCode:" + addresses.get(0).getCountryCode() + "locality：" + addresses.get(0).getLocality() + "addressLine1：" + addresses.get(0).getAddressLine(1) + "addressLine0：" + addresses.get(0).getAddressLine(0));
                return addresses.get(0);
            }
        } catch (Exception e) {
            GeneralUtils.logError(e, new StringBuilder("getAddress error, "), TAG);
        }
        // Reached when no address matched or the lookup failed, so callers must handle null.
        return null;
    }

    public static String getCountryISOCodeByCountryNumber(String countryNumber) {
        // Empty or null input returns null before the table is touched, so it never triggers
        // parsing.
        if (TextUtils.isEmpty(countryNumber)) {
            return null;
        }
        try {
            if (COUNTRY_ISO_NUMBER_MAPPER == null) {
                COUNTRY_ISO_NUMBER_MAPPER = JSON.parseObject(COUNTRY_CODE_NUMBER_WRAPPER_JSON);
            }
            if (COUNTRY_ISO_NUMBER_MAPPER != null) {
                // Every plus sign is stripped before the exact-key lookup, so "+86" and "86" both
                // give "CN". A key absent from the table, such as "999", or a padded form like
                // "0086", yields null.
                return COUNTRY_ISO_NUMBER_MAPPER.getString(countryNumber.replaceAll("\\+", ""));
            }
            return null;
        } catch (Exception e) {
            GeneralUtils.logError(e, new StringBuilder("getCountryISOCodeByCountryNumber error, "), TAG);
            return null;
        }
    }
}
