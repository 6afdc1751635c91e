/*
 * Abstract base that adds nothing and inherits the stored defaults and overrides from ConfigStore.
 */
package ad.config2

abstract class ConfigBase : ConfigStore()
