// Stand-in for io.realm.ProxyUtils (Realm Java 10.19): the generated proxies' JSON import of value
// lists.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

class ProxyUtils {
    @SuppressWarnings("unchecked")
    static <E> RealmList<E> createRealmListWithJsonStream(Class<E> elementClass, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        RealmList<E> list = new RealmList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                list.add(null);
            } else if (elementClass == String.class) {
                list.add((E) jsonReader.nextString());
            } else if (elementClass == Integer.class) {
                list.add((E) Integer.valueOf(jsonReader.nextInt()));
            } else {
                throw new IllegalArgumentException("Unsupported type: " + elementClass);
            }
        }
        jsonReader.endArray();
        return list;
    }

    @SuppressWarnings("unchecked")
    static <E> void setRealmListWithJsonObject(Realm realm, RealmList<E> realmList, JSONObject jsonObject, String fieldName, boolean update) throws JSONException {
        if (realmList == null || !jsonObject.has(fieldName)) {
            return;
        }
        realmList.clear();
        if (jsonObject.isNull(fieldName)) {
            return;
        }
        JSONArray array = jsonObject.getJSONArray(fieldName);
        for (int i = 0; i < array.length(); i++) {
            realmList.add(array.isNull(i) ? null : (E) array.get(i));
        }
    }
}
