/*
 * Holds the data payload of a monthly holiday and workday query: a list of HolidayArray entries
 * plus year and year-month strings.
 */
package com.obtador.calendertool.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidayData {
    private List<HolidayArray> holiday_array;
    private String year;
    /**
     * The JSON key "year-month" is not a legal Java identifier, so this annotation maps it onto
     * year_month. The other fields use their own names as keys.
     */
    @SerializedName("year-month")
    private String year_month;

    public void setHoliday_array(List<HolidayArray> holiday_array) {
        this.holiday_array = holiday_array;
    }

    public List<HolidayArray> getHoliday_array() {
        return holiday_array;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

	public String getYear_month() {
		return year_month;
	}

	public void setYear_month(String year_month) {
		this.year_month = year_month;
	}

}
