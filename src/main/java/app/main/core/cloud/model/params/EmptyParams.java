package app.main.core.cloud.model.params;

import app.cloud.model.config.ClientConfig;

/** A client profile with the default settings. */
public class EmptyParams extends ClientConfig {
}
