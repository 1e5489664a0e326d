// Stand-in for AndroidX ViewPropertyAnimatorListener: c on start, b on end, a on cancel.
package b.h.j;

import android.view.View;

public interface s {
    void a(View view);

    void b(View view);

    void c(View view);
}
