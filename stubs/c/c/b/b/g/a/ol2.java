// Stand-in for the ads SDK's client api; there is no ad network behind it.
package c.c.b.b.g.a;

public class ol2 {
}
