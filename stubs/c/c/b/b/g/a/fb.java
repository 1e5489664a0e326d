// Stand-in for the ads SDK's mediation adapter creator; there are no adapters.
package c.c.b.b.g.a;

public class fb {
}
