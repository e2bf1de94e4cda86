/*
 * Declares conversions of a T to and from strings and records, plus copying and creating new
 * instances.
 */
package codec;

import records.ValueRecord;

/**
 * @param <T> the value type
 */
public interface ValueConverter<T> {

    String encode(T value);

    T decode(String raw);

    T parse(String raw);

    T copy(T value);

    T fromRecord(ValueRecord record);

    T create();
}
