// Stand-in for androidx.startup's Initializer: one startup component and the components it needs first.
package startup;

import android.content.Context;

import java.util.List;

public interface Initializer {
    Object create(Context context);

    List dependencies();
}
