/*
 * Declares an empty generic class with no fields or methods.
 */
package com.velvilix.common.tool;

public class HandleD5KMsg<T> {
}
