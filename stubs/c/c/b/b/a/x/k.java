// Stand-in for the ads SDK's native ad (UnifiedNativeAd) and its loaded-ad listener a_2; none ever loads.
package c.c.b.b.a.x;

public abstract class k {
    /** Destroys the ad. */
    public abstract void a();

    public interface a_2 {
        void a(k ad);
    }
}
