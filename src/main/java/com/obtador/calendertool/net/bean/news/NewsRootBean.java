package com.obtador.calendertool.net.bean.news;

/**
 * 资讯目录的返回，T为一条资讯
 */
public class NewsRootBean<T> {
}
