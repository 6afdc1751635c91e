package app.net.client

import app.cloud.model.AdItem
import app.cloud.model.KeyValue
import app.cloud.model.config.ClientConfig
import app.cloud.request.CloudServiceRequest

/**
 * 会话的云接口客户端: 与 [CloudServiceRequest] 同一服务
 */
class NetworkClient(config: KeyValue, region: String) :
    AdItem(serviceName, CloudServiceRequest.endpoint, config, region, ClientConfig()) {

    companion object {
        @JvmField
        val serviceName: String = CloudServiceRequest.serviceName
    }
}
