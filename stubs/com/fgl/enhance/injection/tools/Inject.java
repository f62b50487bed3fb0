// Stand-in for the Enhance SDK's injection annotation: it marks where the SDK's calls go.
package com.fgl.enhance.injection.tools;

public @interface Inject {

    InsertionLocation insertion();

    InjectionMethod method();
}
