package app.base;

import c.g.a.q;

/**
 * The video request handler registered with the image loader; it adds nothing of its own.
 */
public class BaseComponent extends q {
}
