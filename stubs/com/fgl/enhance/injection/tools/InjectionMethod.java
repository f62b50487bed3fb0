// Stand-in for the Enhance SDK's injection methods.
package com.fgl.enhance.injection.tools;

public enum InjectionMethod {
    INSERT_OR_APPEND
}
