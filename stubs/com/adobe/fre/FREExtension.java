// Stand-in for the AIR runtime's Java extension API (com.adobe.fre), which no registry serves.
// The runtime loads the extension class, calls initialize, then createContext for each
// ExtensionContext the ActionScript side creates.
package com.adobe.fre;

public interface FREExtension {

	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
