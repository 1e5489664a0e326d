// Stand-in for Picasso RequestHandler: the request-handler base (no members; nothing calls any).
package c.g.a;

public abstract class q {
}
