/*
 * ContextNameTask whose metadata key is fixed and decoded, and whose `name` argument becomes the
 * fallback.
 */
package app.routing.impl

import android.content.Context
import app.util.codec.decryptBase64

class DefaultResolveTask(context: Context, name: String = "") : ContextNameTask(context, decryptBase64(byteArrayOf(), 179), name)
