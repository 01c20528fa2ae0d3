package com.obtador.calendertool.net.bean.gethttp;

/**
 * 文章详情的返回
 */
public class Root {
}
