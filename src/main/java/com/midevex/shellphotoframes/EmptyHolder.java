/*
 * Declares a public final class with no fields or methods.
 */
package com.midevex.shellphotoframes;

public final class EmptyHolder {}
