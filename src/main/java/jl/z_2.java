/*
 * OkHttp's MultipartBody (okhttp3.MultipartBody) under its short name: g is FORM, c the parts.
 */
package jl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class z_2 extends network.FormData {
    public static final x_2 g = new x_2(MultipartBody.FORM);

    public final List<y_2> c;

    public z_2(MultipartBody body) {
        super(body);
        this.c = new ArrayList<>();
        for (MultipartBody.Part part : body.parts()) {
            c.add(new y_2(part));
        }
    }
}
