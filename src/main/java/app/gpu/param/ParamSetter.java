package app.gpu.param;

/**
 * ParamSetter 接口
 * 定义了设置滤镜参数的方法。
 */
public interface ParamSetter {
    /**
     * 应用 FilterParams 对象中的参数
     * @param params FilterParams 对象
     */
    void apply(FilterParams params);
}
