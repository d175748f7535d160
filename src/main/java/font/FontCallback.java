/*
 * androidx.core's ResourcesCompat.FontCallback under the name this code passes it by.
 */
package font;

import androidx.core.content.res.ResourcesCompat;

public abstract class FontCallback extends ResourcesCompat.FontCallback {
}
