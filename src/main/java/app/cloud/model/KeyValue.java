/*
 * Plain name/value pair, used as credentials by CloudServiceRequest. getExtra returns the same
 * fixed value on every call.
 */
package app.cloud.model;

public class KeyValue {
    public String value;
    public String name;

    public KeyValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return "";
    }
}
