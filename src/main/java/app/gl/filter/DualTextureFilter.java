/*
 * Draws with two extra textures and a blend strength. Callers set the two texture IDs and strength
 * on the public fields. onInit looks up the three uniform locations, and onDraw uploads the
 * current field values to them on every draw.
 */
package app.gl.filter;

import lib.text.StringDecoder;

import android.content.Context;
import android.opengl.GLES20;

import app.util.codec.Base64DecryptKt;
import app.gl.shader.BaseFilter;
import app.gl.util.GlUtils;

/**
 * 使用两个额外纹理的过滤器。
 */
public class DualTextureFilter extends BaseFilter {
    /**第二个纹理 ID*/
    public int secondTexture;
    /**第一个纹理 ID*/
    public int firstTexture;
    /**混合强度*/
    public float strength;
    public int secondTextureLocation;
    public int firstTextureLocation;
    public int strengthLocation;

    public DualTextureFilter(Context context) {
        // The vertex shader source is decoded directly, while the fragment shader is read from an
        // asset.
        super(context, StringDecoder.decodeString(new byte[]{}, 9),
                GlUtils.loadAssetText(context, Base64DecryptKt.decryptBase64(new byte[]{}, 137)));
    }

    @Override
    public void onInit() {
        super.onInit();
        // The locations are queried after super.onInit() so they match the current program handle.
        firstTextureLocation = GLES20.glGetUniformLocation(program, Base64DecryptKt.decryptBase64(new byte[]{}, 79));
        secondTextureLocation = GLES20.glGetUniformLocation(program, Base64DecryptKt.decryptBase64(new byte[]{}, 15));
        strengthLocation = GLES20.glGetUniformLocation(program, StringDecoder.decodeString(new byte[]{}, 255));
        // Strength resets to 1.0 on every init, overwriting any value set earlier.
        strength = 1.0f;
    }

    @Override
    public void onDraw() {
        // Each texture gets its own slot index (1 and 2) so both can be sampled in the same pass.
        GlUtils.bindTexture(firstTextureLocation,firstTexture, 1);
        GlUtils.bindTexture(secondTextureLocation,secondTexture, 2);
        GLES20.glUniform1f(strengthLocation, strength);
    }
}
