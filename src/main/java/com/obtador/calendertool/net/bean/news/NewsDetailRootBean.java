package com.obtador.calendertool.net.bean.news;

/**
 * 资讯接口的返回
 */
public class NewsDetailRootBean {
}
