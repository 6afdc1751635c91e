/*
 * Public mutable defaults; protocol is prefixed straight onto the endpoint host.
 */
package app.cloud.model.config;

/** How a cloud client calls its server: protocol, HTTP method and timeout. */
public class ClientConfig {
    public String protocol = "https://";
    public String method = "POST";
    public int timeoutSeconds = 60;
}
