package com.zhihu.matisse.engine.impl;

/**
 * Stand-in for Matisse's Glide image engine (not served): the system picker shows its own thumbnails.
 */
public class GlideEngine {
}
