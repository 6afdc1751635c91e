/*
 * Gson wrapper whose only exposed field reads the "Response" member into type T.
 */
package app.cloud.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ApiResponse<T>
{
    @Expose
    @SerializedName("Response")
    public T response;

}
