// Stand-in for the AIR runtime's Java extension API (com.adobe.fre), which no registry serves.
// One native function that ActionScript calls by the name its context maps it to.
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
