/*
 * Builds a two-texture GL filter from a decoded name and asset text passed to the base filter.
 * onInit looks up five uniform locations in programId, loads two textures and sets three float
 * defaults. Each onDraw binds the textures and uploads the floats, so it relies on values filled
 * in by onInit, and onDestroy frees both textures.
 */
package app.gl.filter;

import android.content.Context;
import android.opengl.GLES30;

import app.gl.shader.BaseFilter;
import app.gl.util.GlUtils;
import app.util.codec.Base64DecryptKt;
import app.util.codec.StringDecoder;

public class DualTextureFilter2 extends BaseFilter {

    public int firstTextureUniform;
    public int firstTexture;
    public int secondTextureUniform;
    public int secondTexture;
    public int scaleUniform;
    public float scale;
    public int offsetUniform;
    public float offset;
    public int exponentUniform;
    public float exponent;
    public DualTextureFilter2(Context context) {
        super(context, StringDecoder.decode(new byte[]{}, 16), GlUtils.loadAssetText(context, Base64DecryptKt.decryptBase64(new byte[]{}, 36)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both texture names are deleted in one call, but the fields keep the old ids, so drawing
        // again needs a fresh onInit.
        GLES30.glDeleteTextures(2, new int[]{firstTexture, secondTexture}, 0);
    }

    @Override
    public void onInit() {
        super.onInit();
        // These lookups read programId and run after super.onInit().
        firstTextureUniform = GLES30.glGetUniformLocation(programId, StringDecoder.decode(new byte[]{}, 115));
        secondTextureUniform = GLES30.glGetUniformLocation(programId, Base64DecryptKt.decryptBase64(new byte[]{}, 114));
        scaleUniform = GLES30.glGetUniformLocation(programId, StringDecoder.decode(new byte[]{}, 215));
        offsetUniform = GLES30.glGetUniformLocation(programId, StringDecoder.decode(new byte[]{}, 145));
        exponentUniform = GLES30.glGetUniformLocation(programId, StringDecoder.decode(new byte[]{}, 214));
        // Each init loads new textures; onDestroy frees this pair.
        firstTexture = GlUtils.loadTexture(context, StringDecoder.decode(new byte[]{}, 72));
        secondTexture = GlUtils.loadTexture(context, Base64DecryptKt.decryptBase64(new byte[]{}, 53));
        // The defaults are reset on every init, overwriting values assigned to these public fields
        // before it.
        scale = 1.040816F;
        offset = 0.01960784F;
        exponent = 1.0f;
    }

    @Override
    public void onDraw() {
        // Lookup textures go to texture units 1 and 2
        GlUtils.bindTexture(firstTextureUniform, firstTexture, 1);
        GlUtils.bindTexture(secondTextureUniform, secondTexture, 2);
        // The floats are sent on every draw, so a change to a public field shows on the next
        // frame.
        GLES30.glUniform1f(scaleUniform, scale);
        GLES30.glUniform1f(offsetUniform, offset);
        GLES30.glUniform1f(exponentUniform, exponent);
    }
}
