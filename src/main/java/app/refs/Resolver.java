/*
 * Declares Resolver, whose findTarget method is typed to return a Target.
 */
package app.refs;

import app.Target;

public class Resolver {

  public Target findTarget() {
    throw null;
  }
}
