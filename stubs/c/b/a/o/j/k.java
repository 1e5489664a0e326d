// Stand-in for Glide ModelLoader: a type only; the request reads its file path model itself.
package c.b.a.o.j;

public class k {
}
