package com.selrimex.mt.jni;

/**
 * Whether a VarOrNumber holds a variable index or a number.
 */
public enum VarOrNumber$Type {
    vonVariable,
    vonNumber
}
