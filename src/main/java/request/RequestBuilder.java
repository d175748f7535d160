/*
 * Two roles under one name. Made with no argument it is OkHttp's Request.Builder, with tag holding
 * the request's tags (OkHttp 5's Tags). Made with a kind it is one queued download of the download
 * service: the item, its source address, its display name, its target path and its tag.
 */
package request;

import java.util.Map;

import tags.TagBuilder;

public class RequestBuilder extends core.RequestBuilder {
    public final int kind;
    public Object item;
    public Object address;
    public String name;
    public String path;
    public Object tag;

    public RequestBuilder() {
        this.kind = -1;
        this.tag = TagBuilder.EMPTY;
    }

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public okhttp3.Request build() {
        if (tag instanceof TagBuilder) {
            for (Map.Entry<Class<?>, Object> entry : ((TagBuilder) tag).tags.entrySet()) {
                builder.tag((Class<Object>) entry.getKey(), entry.getValue());
            }
        }
        return super.build();
    }
}
