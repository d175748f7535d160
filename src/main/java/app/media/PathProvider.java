/*
 * Material's ShapeAppearancePathProvider under the name a ShapedDrawable keeps it by.
 */
package app.media;

import com.google.android.material.shape.ShapeAppearancePathProvider;

public class PathProvider extends ShapeAppearancePathProvider {
}
