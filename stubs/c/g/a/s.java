// Stand-in for Picasso Stats: built and dropped by the caller, so it holds nothing.
package c.g.a;

public class s {

    public s(k cache) {
    }
}
