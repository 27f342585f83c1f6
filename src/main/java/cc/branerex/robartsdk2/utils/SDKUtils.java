package cc.branerex.robartsdk2.utils;

import cc.branerex.robartsdk2.datatypes.Statistics;
import cc.branerex.robartsdk2.retrofit.response.statistics.StatisticsResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Helpers of the SDK: stream reading, string building and the robot's binary fixed-point numbers
 * (a value with q fractional bits stands for value / 2^q).
 */
public final class SDKUtils {

    /**
     * The number at the start of a version part, e.g. "3" of "3-beta".
     */
    public static final Pattern VERSION_NUMBER_PATTERN = Pattern.compile("\\d+");

    private SDKUtils() {
    }

    /**
     * Decodes a fixed-point number with q fractional bits; null gives 0.
     */
    public static float fromFixedPoint(Number value, short q) {
        return value == null ? 0f : value.floatValue() / (1 << q);
    }

    /**
     * Encodes a float as a fixed-point number with q fractional bits, rounded to the nearest step.
     */
    public static int b(float value, short q) {
        return Math.round(value * (1 << q));
    }

    public static Statistics toStatistics(StatisticsResponse response) {
        return new Statistics(
                response.getTotalDistanceDriven() == null ? null : response.getTotalDistanceDriven().floatValue(),
                response.getTotalCleaningTime() == null ? null : response.getTotalCleaningTime().floatValue(),
                response.getTotalAreaCleaned() == null ? null : response.getTotalAreaCleaned().floatValue(),
                response.getTotalNumberOfCleaningRuns());
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readAllLines(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Like readAllLines, but a failed read gives null.
     */
    public static String readStreamToString(InputStream inputStream) {
        try {
            return readAllLines(inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    public static StringBuilder newBuilderWithText(String text) {
        return new StringBuilder(text);
    }

    public static String concatTwoStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }
}
