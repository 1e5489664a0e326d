// Stand-in for Picasso RequestHandler: the request-handler base (no members; nothing calls any).
package com.squareup.picasso;

/**
 * Picasso declares abstract canHandleRequest and load here; this stub declares none.
 */
public abstract class RequestHandler {
}
