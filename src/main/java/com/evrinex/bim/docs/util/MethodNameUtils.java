package com.evrinex.bim.docs.util;

/**
 * Helper for method names, strips the parameter list from a method name
 */
public class MethodNameUtils {
  /**
   * A null methodName throws NullPointerException.
   */
  public static String stripParameters(String methodName) {
    if (methodName.contains("(")) {
      // Keeps the text before the first '('; "foo(int)" gives "foo".
      return methodName.substring(0, methodName.indexOf('('));
    }
    return methodName;
  }
}
