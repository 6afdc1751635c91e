package app.gl.util;

import strings.codec.StringDecoder;
import app.common.builder.support.BuilderStringDecoder;
import app.common.text.cipher.impl.StringCipher;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtils {
    /**
     * Identity matrix.
     */
    public static final float[] identityMatrix = new float[16];

    static {
        Matrix.setIdentityM(identityMatrix, 0);
        StringDecoder.decode(new byte[]{}, 101);
    }

    // -------------------- GLSL Shader Process -------------------- //
    /**
     * Create a shader of specified type using the specified source code,
     * compile it, write errors to the log.
     *
     * @param type
     *            Type of shader to be created. Can be
     *            GLES20.GL_VERTEX_SHADER(0x8B31) or
     *            GLES20.GL_FRAGMENT_SHADER(0x8B30).
     * @param shaderCode
     *            Source code of the shader to be created.
     * @return Handle of the shader for subsequent processing. Returns zero if
     *         operation failed.
     */
    public static int loadShader(int type, String shaderCode) {
        // Create shader according to the given type.
        final int shaderHandle = GLES30.glCreateShader(type);

        checkGlError(StringDecoder.decode(new byte[]{}, 129) + type);

        // Upload the source code to the newly created shader.
        GLES30.glShaderSource(shaderHandle, shaderCode);

        // Compile the shader.
        GLES30.glCompileShader(shaderHandle);

        // Get compile status, write to log.
        final int[] compileStatus = new int[1];
        GLES30.glGetShaderiv(shaderHandle, GLES30.GL_COMPILE_STATUS, compileStatus, 0);

        if (compileStatus[0] == 0) {
            String tag = StringCipher.decode(new byte[]{}, 150);
            StringBuilder messageBuilder = new StringBuilder();
            BuilderStringDecoder.appendDecoded(new byte[]{}, 21, messageBuilder, type);
            Log.e(tag, messageBuilder.append(StringCipher.decode(new byte[]{}, 63)).toString());
            Log.e(StringDecoder.decode(new byte[]{}, 41), StringCipher.decode(new byte[]{}, 71)
                    + GLES30.glGetShaderInfoLog(shaderHandle));
            // If compilation failed, delete the shader.
            GLES30.glDeleteShader(shaderHandle);
            return 0;
        }

        return shaderHandle;
    }

    // -------------------- OpenGL Error Check -------------------- //
    /**
     * Check OpenGL error. If an operation caused an error, write error
     * information to the log.
     *
     * @param glOperation
     *            Operation name to be printed to the log
     */
    public static void checkGlError(String glOperation) {
        int error = GLES30.glGetError();
        if (error != GLES30.GL_NO_ERROR) {
            String errorMessage = BuilderStringDecoder.builderOf(glOperation)
                    .append(StringCipher.decode(new byte[]{}, 88)).append(Integer.toHexString(error)).toString();
            Log.e(StringDecoder.decode(new byte[]{}, 37), errorMessage);
        }
    }

    // -------------------- Texture Binding -------------------- //
    /**
     * Bind texture to a free texture unit ID, then pass the unit ID to the
     * GLSL sampler2D.
     *
     * @param sampler2DLoc
     *            Location ID of sampler2D in GLSL
     * @param textureId
     *            Texture ID obtained from {@code loadTexture}
     * @param unitId
     *            Texture unit ID. i.e. The first texture unit is 0. Valid range
     *            0 ~ 31
     */
    public static void bindTexture(int sampler2DLoc, int textureId, int unitId) {
        if (unitId > 31) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 65));
        }

        // Specify active texture unit.
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + unitId);
        // Bind texture to the texture unit. When rendering, textures in free texture units can be accessed through samplers.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);
        // Pass the texture unit number to GLSL sampler2D.
        GLES30.glUniform1i(sampler2DLoc, unitId);
    }

    // -------------------- Convert float[] to FloatBuffer -------------------- //
    /**
     * Convert a float[] to direct-managed FloatBuffer.
     *
     * @param data
     * @return FloatBuffer stores the conversion result
     */
    public static FloatBuffer toFloatBuffer(float[] data) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(data);
        floatBuffer.position(0);

        return floatBuffer;
    }

    // -------------------- Texture Loading -------------------- //
    /**
     * Load a texture.
     *
     * @param context
     *            Context
     * @param assetFilePath
     *            Full path of asset file.
     * @return Texture ID.
     * @throws RuntimeException if no texture ID could be generated
     */
    public static int loadTexture(final Context context, final String assetFilePath) {
        // Generate texture ID.
        final int[] tempTextureHandles = new int[1];
        GLES30.glGenTextures(1, tempTextureHandles, 0);

        if (tempTextureHandles[0] != 0) {
            // Default texture ID (not used further).
            int defaultTextureId = GlConstants.defaultValue;

            // Set texture data by assets file.
            final AssetManager assetManager = context.getResources().getAssets();

            Bitmap bitmap = null;

            try {
                InputStream inputStream = assetManager.open(assetFilePath);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Bind the texture handle to a two-dimensional texture.
            // Indicates the generated texture ID is a two-dimensional texture ID.
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, tempTextureHandles[0]);
            // Set texture filter method, magnification filter, use linear filter.
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
            // Set minification filter, use linear filter.
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
            // Clamp texture coordinates to the edge in S direction, texture coordinate range 0.0f ~ 1.0f.
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            // Clamp texture coordinates to the edge in T direction, texture coordinate range 0.0f ~ 1.0f.
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);

            // Name (ID) to be bound by the following operations is tempTextureHandles[0], which is a two-dimensional texture ID. Set the bitmap as the texture of the ID (OpenGL handles texture as a global variable, any subsequent operations related to two-dimensional textures will be applied to tempTextureHandles[0]). Texture mipmap level is 0, number of borders is 0.
            GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);

            // Recycle bitmap.
            bitmap.recycle();
        }

        if (tempTextureHandles[0] == 0) {
            throw new RuntimeException(StringCipher.decode(new byte[]{}, 94));
        }

        // Texture ID.
        int textureId = tempTextureHandles[0];

        return textureId;
    }

    // -------------------- Load Text File -------------------- //
    /**
     * Load text from an asset text file.
     *
     * @param context
     *            Context
     * @param filePath
     *            Full path of asset file.
     * @return Internal file text (string form). Returns null if loading
     *         failed.
     */
    public static String loadAssetText(Context context, String filePath) {
        // StringBuilder can be dynamically expanded.
        StringBuilder stringBuilder = new StringBuilder();

        // Store temporary single row text.
        String tempTextRow;

        // Open the file input stream of context.
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (inputStream != null) {
            // Open text stream.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            try {
                while ((tempTextRow = bufferedReader.readLine()) != null) {
                    stringBuilder.append(tempTextRow);
                    stringBuilder.append(StringCipher.decode(new byte[]{}, 18));
                }

                // Close stream.
                bufferedReader.close();

                // Return file text (string form).
                return stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
