package app.cloud.model.config;

/** How a cloud client talks to its service: the request's time limits. */
public class ClientConfig {
    public int connectTimeoutSeconds = 60;
    public int readTimeoutSeconds = 60;
}
