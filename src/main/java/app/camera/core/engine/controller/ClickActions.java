package app.camera.core.engine.controller;

import app.camera.controller.BitmapCallback;

/**
 * 拍照动作：拍下的画面交给 bitmapCallback
 */
public class ClickActions {
    public static final ClickActions ActionClickListener = new ClickActions();

    public BitmapCallback bitmapCallback;
}
