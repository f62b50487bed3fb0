// Stand-in for the Enhance SDK's injection markers: they only mark code and do nothing.
package com.fgl.enhance.injection.tools;

public class InjectionUtils {

    public static void START_INJECTION() {
    }

    public static void END_INJECTION() {
    }
}
