package yb;

/**
 * A client that only adapts another, plain client to the connection manager.
 */
public abstract class y_2 implements wb.a.f_2 {
}
