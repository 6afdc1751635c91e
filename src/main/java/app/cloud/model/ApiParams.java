/*
 * Builds request parameters in two forms. One is a Gson JSON object made from the shared params
 * map plus each subclass's exposed fields. The other is a flat string map that subclasses fill in
 * putParams. addSubParams and addArrayParams pass that same map to nested objects' putParams with
 * a longer prefix, so one map collects keys from a whole tree.
 */
package app.cloud.model;

import shared.text.StringDecoder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.core.text.TextDecoder;
import app.util.codec.Base64DecryptKt;

public abstract class ApiParams {
    /**
     * These entries are copied into the JSON first, so an exposed field with the same key replaces
     * them.
     */
    public HashMap<String, Object> params = new HashMap<>();

    public abstract void putParams(HashMap<String, String> map, String prefix);

    public static <O extends ApiParams> JsonObject toJsonObject(O o) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        JsonObject json = new JsonObject();

        for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(o.params).getAsJsonObject().entrySet()) {
            json.add(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(o).getAsJsonObject().entrySet()) {
            Object value = null;

            try {
                // getDeclaredField sees only fields declared on the runtime class itself, and a
                // Gson key may be a serialized name rather than the Java name. Either miss is
                // printed and leaves value null, so the plain Gson value is used.
                Field f = o.getClass().getDeclaredField(entry.getKey());
                f.setAccessible(true);
                value = f.get(o);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // nested parameter objects are serialized recursively
            if (value instanceof ApiParams) {
                json.add(entry.getKey(), toJsonObject((ApiParams) value));
            } else {
                json.add(entry.getKey(), entry.getValue());
            }
        }

        return json;
    }

    public static <O extends ApiParams> String toJsonString(O o) {
        return toJsonObject(o).toString();
    }

    public <V extends ApiParams> void addSubParams(HashMap<String, String> map, String prefix, V value) {
        if (value != null) {
            value.putParams(map, prefix);
        }
    }

    public <V extends ApiParams> void addArrayParams(HashMap<String, String> map, String prefix, V[] arr) {
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                // Each element gets its own prefix: the given prefix, then its index, then a
                // decoded suffix. Null elements are skipped inside addSubParams.
                StringBuilder builder = new StringBuilder().append(prefix).append(i);
                addSubParams(map, TextDecoder.appendDecoded(new byte[] {58}, 20, builder), arr[i]);
            }
        }
    }

    public <V> void addParam(HashMap<String, String> map, String key, V value) {
        if (value != null) {
            // The first character of the key is upper-cased, then one decoded substring is
            // replaced by another. An empty key makes substring throw, and a null value stores
            // nothing.
            map.put((key.substring(0, 1).toUpperCase() + key.substring(1))
                    .replace(Base64DecryptKt.decryptBase64(new byte[] {}, 166),
                            StringDecoder.decode(new byte[] {49}, 31)), String.valueOf(value));
        }
    }
}
