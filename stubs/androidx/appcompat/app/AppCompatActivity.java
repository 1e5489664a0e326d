// Stand-in for AppCompat AppCompatActivity: the activity base, here the plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * AndroidX's AppCompatActivity extends FragmentActivity instead.
 */
public class AppCompatActivity extends Activity {
}
