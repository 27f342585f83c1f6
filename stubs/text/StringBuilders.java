// Stand-in for text.StringBuilders of the cloud IoT SDK (not published): the SDK's string joining helper, as ClusterManager calls it.
package text;

public class StringBuilders {
    public static String concat(String first, String second) {
        return first + second;
    }
}
