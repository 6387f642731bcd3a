// Stand-in for androidx.appcompat's ContextThemeWrapper, which is not on the build's class path: Glide's
// drawable loader names it, so without it every image placeholder fails with NoClassDefFoundError. With it,
// Glide finds AppCompatResources missing, catches that, and loads the placeholder the plain way.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) { super(base, theme); }
}
