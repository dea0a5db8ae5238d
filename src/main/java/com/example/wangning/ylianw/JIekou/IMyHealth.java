/*
 * Declares one contract: implementers report an int type code through getType.
 */
package com.example.wangning.ylianw.JIekou;

public interface IMyHealth {
    int getType();
}
