package app.image.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import app.cloud.model.ApiParams;

/** One picture of an effect request, by its id. */
public class RequestItem extends ApiParams {
    @Expose
    @SerializedName("Id")
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void putParams(HashMap<String, String> map, String prefix) {
        addParam(map, prefix + "Id", id);
    }
}
