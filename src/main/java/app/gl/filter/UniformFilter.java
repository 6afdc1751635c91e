/*
 * A shader pass that binds one extra caller-chosen texture, on every draw, to a uniform looked up
 * once in onInit.
 */
package app.gl.filter;

import android.content.Context;
import android.opengl.GLES30;

import app.gl.shader.BaseFilter;
import app.gl.util.GlUtils;
import app.util.codec.Base64DecryptKt;

public class UniformFilter extends BaseFilter {

    public int location;

    public int textureId;

    public UniformFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();

        location = GLES30.glGetUniformLocation(
                program,
                Base64DecryptKt.decryptBase64(new byte[]{}, 102));
    }

    @Override
    public void onDraw() {
        // Binds whatever textureId holds at draw time, so callers set it before each render.
        GlUtils.bindTexture(location, textureId, 1);
    }
}
