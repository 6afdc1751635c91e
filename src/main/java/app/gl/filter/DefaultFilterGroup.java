/*
 * Builds a filter group whose base program and both child programs use the same two shader texts,
 * each read from app assets.
 */
package app.gl.filter;

import android.content.Context;

import app.util.codec.Base64DecryptKt;
import app.gl.util.GlUtils;

/**
 * DefaultFilterGroup 类
 * 默认的过滤器组，使用预设的顶点和片段着色器
 */
public class DefaultFilterGroup extends FilterGroup {
    public DefaultFilterGroup(Context context) {
        // Both asset names are decoded at runtime.
        super(context, GlUtils.loadAssetText(context, Base64DecryptKt.decryptBase64(new byte[]{}, 45)), GlUtils.loadAssetText(context, Base64DecryptKt.decryptBase64(new byte[]{}, 0)));
    }
}
