package app.net.client

/** The session's cloud client, under the name the network module imports. */
typealias NetworkClient = app.net.api.client.NetworkClient
