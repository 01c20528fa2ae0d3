package com.qweather.sdk.bean.weather;

/**
 * Stand-in for the QWeather SDK's WeatherHourlyBean (not served): Request names it as a reply type; nothing
 * reads its fields.
 */
public class WeatherHourlyBean {
}
