package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for ButterKnife's internal Utils under its shrunk name {@code butterknife.a.b}: hands
 * on to the real {@link Utils#findRequiredViewAsType}.
 */
public final class b {

    private b() {
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
