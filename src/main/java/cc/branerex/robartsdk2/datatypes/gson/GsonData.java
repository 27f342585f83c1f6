package cc.branerex.robartsdk2.datatypes.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonData {
    /**
     * One shared Gson instance; its output is multi-line indented JSON, meant for reading rather
     * than compact transport.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private GsonData() {
    }

    /**
     *
     * takes a data object and create JSON String
     * @param object data object which should be converted into JSON
     * @return the JSON transformed string
     */
    public static String toString(Object object) {
        return GSON.toJson(object);
    }

}
