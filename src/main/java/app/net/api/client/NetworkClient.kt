/*
 * The constructor reads the companion's serviceName and endpoint at the moment of construction, so
 * both must be assigned before a client is built; each client also gets its own new ClientConfig.
 */
package app.net.api.client

import app.cloud.model.AdItem
import app.cloud.model.KeyValue
import app.cloud.model.config.ClientConfig

/** The face-effect service's client; its service name and host are hidden strings, empty in this build. */
class NetworkClient(config: KeyValue, region: String) : AdItem(serviceName, endpoint, config, region, ClientConfig()) {
    companion object {
        @JvmField
        var serviceName: String = ""

        @JvmField
        var endpoint: String = ""
    }
}
