/*
 * A class the shrinker merged and filed under Glide's package. As a superclass it is material's
 * CornerTreatment, i(path, interpolation, radius) being getCornerPath with the corner angle left
 * out; its static j is appcompat's AppCompatResources.getDrawable and z is androidx.core's
 * TextViewCompat.setCompoundDrawableTintList.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

import app.media.PathBuilder;

public class c_2 extends CornerTreatment {

    public void i(PathBuilder path, float interpolation, float radius) {
    }

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        i(new PathBuilder(shapePath), interpolation, radius);
    }

    public static Drawable j(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static void z(TextView textView, ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint);
    }
}
