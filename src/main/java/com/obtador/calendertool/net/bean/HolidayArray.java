package com.obtador.calendertool.net.bean;

/**
 * HolidayData中的一个节假日
 */
public class HolidayArray {
}
