/*
 * Holds a user's email, name and avatar URL and converts users to and from org.json objects,
 * arrays and strings. Parsing never throws. Missing keys become empty strings, and malformed or
 * null input yields a user whose three fields are all empty. toJSONObject writes the same three
 * keys that fromJSONObject reads, and equals and hashCode both use all three fields.
 */
package com.norvavo.android.common;

import com.norvavo.android.protocol.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User {
    private static final String TAG = "User";

    private String email;
    private String name;
    private String avatar;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public User(String email, String name, String avatarUrl) {
        this.email = email;
        this.name = name;
        this.avatar = avatarUrl;
    }

    /**
     * A null array gives an empty list. A non-object element comes back from optJSONObject as null
     * and is added as an empty user, so the result has one entry per array slot.
     */
    public static List<User> fromJsonArray(JSONArray jsonArray) {
        List<User> users = new ArrayList<>();
        if (jsonArray == null) {
            return users;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            User user = User.fromJSONObject(jsonArray.optJSONObject(i));
            users.add(user);
        }

        return users;
    }

    /**
     * Malformed JSON is caught and mapped to an empty user rather than passed on as an exception.
     */
    public static User fromString(String userJson) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(userJson);
            return fromJSONObject(jsonObject);
        } catch (JSONException e) {
            return new User("", "", "");
        }
    }

    public static User fromJSONObject(JSONObject jsonObject) {
        if (jsonObject == null)
            return new User("", "", "");

        // optString returns an empty string for a missing key, so an object holding only a name
        // yields an empty email and an empty avatar.
        String email = jsonObject.optString("email");
        String name = jsonObject.optString("name");
        String avatar = jsonObject.optString("avatar");

        return new User(email, name, avatar);
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // Uses the same keys that fromJSONObject reads.
        JsonUtils.putObject(jsonObject, "email", email);
        JsonUtils.putObject(jsonObject, "name", name);
        JsonUtils.putObject(jsonObject, "avatar", avatar);

        return jsonObject;
    }

    public static JSONArray toJson(List<User> users) {
        JSONArray jsonArray = new JSONArray();
        // A null list gives an empty array rather than null.
        if (users == null) {
            return jsonArray;
        }
        for (User user : users) {
            jsonArray.put(user.toJSONObject());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        return "User{" +
                "email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Each field is compared null-safely: two nulls count as equal, but a null and a value do
        // not.
        return !(avatar != null ? !avatar.equals(user.avatar) : user.avatar != null) && !(email != null ? !email.equals(user.email) : user.email != null) && !(name != null ? !name.equals(user.name) : user.name != null);

    }

    @Override
    public int hashCode() {
        // Combines the three fields with the multiplier 31, treating null as 0, so users that are
        // equal under equals hash equally.
        int result = email != null ? email.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        return result;
    }
}
