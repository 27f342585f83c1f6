// Stand-in for text.StringBuilders of the cloud IoT SDK (not published), as ClusterManager calls it.
package text;

public class StringBuilders {
}
