/*
 * Holds an effect request's Param, Type and Items for Gson. putParams flattens them into a string
 * map under a caller-given prefix.
 */
package app.main.module.cloud.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import app.cloud.model.ApiParams;

/** An effect request: the picture's address, the answer's image type and the pictures it works on. */
public class GenderRequestBuilder extends ApiParams {
    @Expose
    @SerializedName("Param")
    private String param;

    @Expose
    @SerializedName("Type")
    private String type;

    @Expose
    @SerializedName("Items")
    private GenderRequestItem[] items;

    public void setParam(String param) {
        this.param = param;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setItems(GenderRequestItem[] items) {
        this.items = items;
    }

    @Override
    public void putParams(HashMap<String, String> map, String prefix) {
        addParam(map, prefix + "Param", param);
        addParam(map, prefix + "Type", type);
        // The items' keys all start with prefix plus "Items."; addArrayParams lets each
        // GenderRequestItem add its own Id key beneath that.
        addArrayParams(map, prefix + "Items.", items);
    }
}
