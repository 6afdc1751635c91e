/*
 * Gson model of a service reply's error part: an optional error with its message and code, plus
 * the request id.
 */
package app.cloud.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CloudResponse
{
    /**
     * Gson leaves this null when the reply has no "Error" member.
     */
    @Expose
    @SerializedName("Error")
    public ErrorDetail error;

    @Expose
    @SerializedName("RequestId")
    public String requestId;

    public class ErrorDetail
    {
        @Expose
        @SerializedName("Message")
        public String message;

        @Expose
        @SerializedName("Code")
        public String code;
    }

}
