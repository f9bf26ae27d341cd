/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.auto.framework.utils;

class InvalidStringUtils {};
