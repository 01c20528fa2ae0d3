package com.obtador.calendertool.net.bean;

/**
 * Reply type of Request.constellation. No file reads its fields.
 */
public class StarBean {
}
