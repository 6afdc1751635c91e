package ad.config2

/**
 * 配置字段的短键; AnnotatedFieldNamingStrategy 由它查出 JSON 字段名
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldKey(val value: String)
