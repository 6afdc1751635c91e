package app.db.callback;

/**
 * 查询结果过滤器
 */
public interface Filter<T> {

    /**
     * 匹配查询结果
     *
     * @param elem   结果
     * @param rowNum 行
     * @return true 符合 false 不符合
     */
    boolean matches(T elem, int rowNum);
}
