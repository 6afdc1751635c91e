/*
 * Builds a shader program from two asset texts and feeds it two scale uniforms derived from a
 * stored size. onInit looks up both uniform locations in the base class's program after the base
 * init, so it must run before setSize. setSize then stores width and height and writes scaleFactor
 * divided by each side.
 */
package app.gl.shader;

import lib.text.StringDecoder;

import android.content.Context;
import android.opengl.GLES20;

import app.gl.util.GlUtils;
import app.util.codec.Base64DecryptKt;

public class AspectScaleProgram extends BaseFilter {
    public int scaleXLocation;
    public int scaleYLocation;
    public float width;
    public float height;
    /**
     * Numerator for both uniforms; changing it has no effect on the shader until setSize runs
     * again.
     */
    public float scaleFactor = 1f;

    public AspectScaleProgram(Context context) {
        super(context,
                GlUtils.loadAssetText(context, StringDecoder.decode(new byte[]{}, 155)),
                GlUtils.loadAssetText(context, StringDecoder.decode(new byte[]{}, 109)));
    }

    public AspectScaleProgram(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        // A zero side writes 0 instead of dividing: scaleFactor 1 and width 720 give about
        // 0.00139, while width 0 gives 0.
        if (width != 0) {
            setFloat(scaleXLocation, scaleFactor / width);
        } else {
            setFloat(scaleXLocation, 0);
        }
        if (this.height != 0) {
            setFloat(scaleYLocation, scaleFactor / this.height);
        } else {
            setFloat(scaleYLocation, 0);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        scaleXLocation = GLES20.glGetUniformLocation(program, Base64DecryptKt.decryptBase64(new byte[]{}, 80));
        scaleYLocation = GLES20.glGetUniformLocation(program, Base64DecryptKt.decryptBase64(new byte[]{}, 45));
    }
}
