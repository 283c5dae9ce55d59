package hw.jokebm;

/**
 * A callback with one value.
 */
public interface k<T> {
    void a(T t);
}
