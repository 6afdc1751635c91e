/*
 * Gives Gson the JSON name for each field: a field carrying the StringDecoder annotation has its
 * key resolved through five lookups, and any other field keeps its own name.
 */
package ad.config2

import app.config.bean.ConfigDefaults
import app.config.bean.StringDecoder as ConfigKeys
import app.config.bean.KeyDecoder
import app.config.bean.NovelConfig
import app.config.bean.ReservedKeys
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field
import ad.config2.FieldKey as StringDecoder

class AnnotatedFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        for (annotation in field.declaredAnnotations) {
            if (annotation is StringDecoder) {
                val key = annotation.value

                // the first lookup that knows the key gives the name
                val decodeFromConfig = ConfigKeys.decode(key) ?:
                KeyDecoder.decode(key) ?:
                NovelConfig.decode(key) ?:
                ConfigDefaults.decode(key) ?:
                ReservedKeys.decode(key)
                // When no lookup knows the key, the loop moves on to the field's next annotation
                // instead of failing.
                if (decodeFromConfig != null) {
                    return decodeFromConfig
                }
            }
        }
        // Reached when the field has no such annotation or its key is unknown to all five lookups.
        return field.name
    }
}
