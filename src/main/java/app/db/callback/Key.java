package app.db.callback;

/**
 * @param <T> Bean
 */
public interface Key<T> {
}
