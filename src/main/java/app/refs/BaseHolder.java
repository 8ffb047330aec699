/*
 * Abstract generic base exposing one public, reassignable Resolver field to its subclasses.
 */
package app.refs;

public abstract class BaseHolder<T> {

  public Resolver resolver;



}
