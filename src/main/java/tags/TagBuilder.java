/*
 * OkHttp 5's Tags: an immutable map from a tag's type to its value. withTag gives a copy that holds
 * one more tag; the request builder hands each tag to Request.Builder.tag(Class, Object).
 */
package tags;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class TagBuilder {
    public static final TagBuilder EMPTY = new TagBuilder(new LinkedHashMap<>());

    public final Map<Class<?>, Object> tags;

    private TagBuilder(Map<Class<?>, Object> tags) {
        this.tags = tags;
    }

    public TagBuilder withTag(KClass<?> type, Object value) {
        Map<Class<?>, Object> copy = new LinkedHashMap<>(tags);
        copy.put(JvmClassMappingKt.getJavaClass(type), value);
        return new TagBuilder(copy);
    }
}
