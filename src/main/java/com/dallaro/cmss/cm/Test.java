/*
 * Declares an entry point whose main method does nothing.
 */
package com.dallaro.cmss.cm;

public class Test {

    public static void main(String []args){
    }
}
