/*
 * Enumerates weather condition kinds by string key. getByType looks an entry up by its key, and
 * valueTypeArray picks out the temperature and wind-speed entries.
 */
package com.calverex.smart.scene.model.constant

enum class WeatherType(val type: String) {
    /**
     * 温度
     */
    WEATHER_TYPE_TEMP("temp"),

    /**
     * 湿度
     */
    WEATHER_TYPE_HUMIDITY("humidity"),

    /**
     * 天气
     */
    WEATHER_TYPE_CONDITION("condition"),

    /**
     * PM2.5
     */
    WEATHER_TYPE_PM("pm25"),

    /**
     * 空气质量
     */
    WEATHER_TYPE_AQI("aqi"),

    /**
     * 日出日落
     */
    WEATHER_TYPE_SUN("sunsetrise"),

    /**
     * 风速
     */
    WEATHER_TYPE_WIND("windSpeed"),

    /**
     * 日落日出定时
     */
    WEATHER_TYPE_SUN_TIMER("sunsetriseTimer");

    companion object {

        /**
         * Holds only the temperature and wind-speed entries. Humidity, PM2.5 and AQI are not in
         * it.
         */
        val valueTypeArray = arrayOf(WEATHER_TYPE_TEMP, WEATHER_TYPE_WIND)

        @JvmStatic
        fun getByType(type: String?): WeatherType? {
            // Matches the string exactly. "sunsetrise" and "sunsetriseTimer" are therefore
            // different kinds, and a null or unknown string returns null.
            for (operator in values()) {
                if (operator.type == type) {
                    return operator
                }
            }
            return null
        }
    }
}
