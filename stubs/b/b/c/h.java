// Stand-in for AppCompat AppCompatActivity: the activity base, here the plain framework Activity.
package b.b.c;

import android.app.Activity;

public class h extends Activity {
}
