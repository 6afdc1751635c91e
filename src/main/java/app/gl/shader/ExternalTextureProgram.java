/*
 * Shader program that samples an external OES texture and uploads a caller-supplied 4x4 matrix.
 * onInit finds the uniform location after the base init, onBindMatrix sends matrix there, and
 * getTextureTarget tells the base class which texture target to bind.
 */
package app.gl.shader;

import lib.text.StringDecoder;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;

import app.gl.util.GlUtils;
import app.util.codec.Base64DecryptKt;

public class ExternalTextureProgram extends BaseFilter {
    public int textureLocation;
    public float[] matrix;
    public ExternalTextureProgram(Context context) {
        super(context,
                GlUtils.loadAssetText(context, Base64DecryptKt.decryptBase64(new byte[]{}, 78)),
                GlUtils.loadAssetText(context, StringDecoder.decode(new byte[]{}, 244)));
    }

    @Override
    public void onInit() {
        super.onInit();
        textureLocation = GLES30.glGetUniformLocation(program, Base64DecryptKt.decryptBase64(new byte[]{}, 28));
    }

    @Override
    public void onBindMatrix() {
        // Sends one column-major matrix as is, so matrix must hold 16 floats from offset 0 and be
        // assigned before this runs.
        GLES30.glUniformMatrix4fv(textureLocation, 1, false, matrix, 0);
    }

    @Override
    public int getTextureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}
