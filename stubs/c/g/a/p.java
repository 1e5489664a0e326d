// Stand-in for Picasso executor service: built and dropped by the caller, so it holds nothing.
package c.g.a;

public class p {
}
