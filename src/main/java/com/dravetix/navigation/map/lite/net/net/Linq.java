/*
 * Wraps a list and offers eager forEach, map and join. map applies the mapper at once to each item
 * and returns a new Linq over a new list, leaving the source untouched.
 */
package com.dravetix.navigation.map.lite.net.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A small sequence helper: each element, mapped, or joined. */
public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(T[] array) {
        // A null array, like a null iterable below, gives an empty sequence instead of throwing.
        return new Linq<>(array == null ? new ArrayList<>() : Arrays.asList(array));
    }

    public static <T> Linq<T> of(Iterable<T> iterable) {
        List<T> list = new ArrayList<>();
        if (iterable != null) {
            for (T t : iterable) {
                list.add(t);
            }
        }
        return new Linq<>(list);
    }

    public interface Action<T> {
        void run(T item);
    }

    public interface Mapper<T, R> {
        R map(T item);
    }

    public void forEach(Action<T> action) {
        for (T t : items) {
            action.run(t);
        }
    }

    public <R> Linq<R> map(Mapper<T, R> mapper) {
        List<R> list = new ArrayList<>();
        for (T t : items) {
            list.add(mapper.map(t));
        }
        return new Linq<>(list);
    }

    /**
     * Puts the separator only between items and shows null items as "null". For a and b with ", "
     * the result is "a, b", and an empty sequence gives an empty string.
     */
    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
