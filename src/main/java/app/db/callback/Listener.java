/*
 * Callback pair told to refresh or to update a table.
 */
package app.db.callback;

public interface Listener {
    /**
     * 刷新表
     */
    void onRefresh();

    /**
     * 更新表
     */
    void onUpdate();
}
