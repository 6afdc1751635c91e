package app.gpu.param;

/**
 * FilterParams 类
 * 该类的对象用于存放滤镜参数。
 */
public class FilterParams {
    /**
     * 中心点 X 坐标
     */
    public float centerX = 0.5f;

    /**
     * 中心点 Y 坐标
     */
    public float centerY = 0.5f;
}
